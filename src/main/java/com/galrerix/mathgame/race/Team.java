package com.galrerix.mathgame.race;

/*
 * This class contains a single Team info and its properties
 */
public class Team {

    /**
     * Every field starts at 0 or null, and nothing in this class assigns them.
     */
    private int teamId = 0;
    private String teamName = null;
    private String teamLogo = null; //Name of the logo asset
    private String teamCarImage = null; //Name of the car image asset
    private String quizCarImage = null; //Name of the car image used in the quiz
    private String defaultMaleAvatarId = null; //Default Avatar assigned to Team
    private String defaultFemaleAvatarId = null; //Default Avatar assigned to Team

}

/*
 * Holds a player's id, team and star and score counts; updateCurrentStars reloads the star total
 * from GamePreference using the Context given at construction.
 */
package com.galrerix.mathgame.race;

import android.content.Context;

import com.galrerix.mathgame.race.Utility.GamePreference;

public class Player {
	public String playerId = "Guest";
    public Team team = null;
    public int totalStars = 0;
    public int highScore = 0;
    public int teamId=0;
   
    private Context context=null;
    
    public Player(Context c){
    	context=c;
    	
    }
    
    public void setTotalStars(int s) {
    	totalStars = s;
    }
    
    /**
     * Overwrites any value set through setTotalStars with the stored star count.
     */
    public void updateCurrentStars(){
    	totalStars = new GamePreference(context).getStars();
    }
    
}

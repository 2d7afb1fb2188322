package org.andengine;

public final class R {
    public static final class anim {
        public static final int pull_right_in = 0x7f040000;
        public static final int pull_right_out = 0x7f040001;
        public static final int push_right_in = 0x7f040002;
        public static final int push_right_out = 0x7f040003;
    }
    public static final class array {
        public static final int age_array = 0x7f070000;
        public static final int grade_array = 0x7f070001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int addition_button = 0x7f020000;
        public static final int addition_button_highlighted = 0x7f020001;
        public static final int addition_button_selector = 0x7f020002;
        public static final int back_button = 0x7f020003;
        public static final int back_button_highlighted = 0x7f020004;
        public static final int back_button_selector = 0x7f020005;
        public static final int background = 0x7f020006;
        public static final int black_button = 0x7f020007;
        public static final int boy_06_hd = 0x7f020008;
        public static final int boy_face_01_hd = 0x7f020009;
        public static final int boy_face_02 = 0x7f02000a;
        public static final int button_pause = 0x7f02000b;
        public static final int button_pause_highlighted = 0x7f02000c;
        public static final int button_pause_selector = 0x7f02000d;
        public static final int countdown_lights = 0x7f02000e;
        public static final int dialog_box = 0x7f02000f;
        public static final int division_button = 0x7f020010;
        public static final int division_button_highlighted = 0x7f020011;
        public static final int division_button_selector = 0x7f020012;
        public static final int earn_stars_button = 0x7f020013;
        public static final int earn_stars_highlighted_button = 0x7f020014;
        public static final int earn_stars_selector = 0x7f020015;
        public static final int exit_popup = 0x7f020016;
        public static final int full_star = 0x7f020017;
        public static final int green_button = 0x7f020018;
        public static final int green_circle = 0x7f020019;
        public static final int green_label = 0x7f02001a;
        public static final int green_light = 0x7f02001b;
        public static final int handhelmet_01_hd = 0x7f02001c;
        public static final int header_bg = 0x7f02001d;
        public static final int icon = 0x7f02001e;
        public static final int info_bg = 0x7f02001f;
        public static final int level_segment_control_button_easy = 0x7f020020;
        public static final int level_segment_control_button_easy_unselected = 0x7f020021;
        public static final int level_segment_control_button_hard = 0x7f020022;
        public static final int level_segment_control_button_hard_unselected = 0x7f020023;
        public static final int level_segment_control_button_medium = 0x7f020024;
        public static final int level_segment_control_button_medium_unselected = 0x7f020025;
        public static final int main_bg = 0x7f020026;
        public static final int main_bg_footer = 0x7f020027;
        public static final int main_bg_top = 0x7f020028;
        public static final int math_bingo_button = 0x7f020029;
        public static final int math_bingo_button_highlighted = 0x7f02002a;
        public static final int math_bingo_selector = 0x7f02002b;
        public static final int math_games_title = 0x7f02002c;
        public static final int math_race_button = 0x7f02002d;
        public static final int math_race_button_highlighted = 0x7f02002e;
        public static final int math_race_selector = 0x7f02002f;
        public static final int multiplication_button = 0x7f020030;
        public static final int multiplication_button_highlighted = 0x7f020031;
        public static final int multiplication_button_selector = 0x7f020032;
        public static final int neck_hd = 0x7f020033;
        public static final int other_bg = 0x7f020034;
        public static final int pants_01_hd = 0x7f020035;
        public static final int pants_02 = 0x7f020036;
        public static final int quiz_bar = 0x7f020037;
        public static final int race_button = 0x7f020038;
        public static final int race_button_highlighted = 0x7f020039;
        public static final int race_button_selector = 0x7f02003a;
        public static final int race_info = 0x7f02003b;
        public static final int red_circle = 0x7f02003c;
        public static final int red_light = 0x7f02003d;
        public static final int replay_button = 0x7f02003e;
        public static final int replay_button_highlighted = 0x7f02003f;
        public static final int replay_button_selector = 0x7f020040;
        public static final int road_01 = 0x7f020041;
        public static final int score_board = 0x7f020042;
        public static final int score_board_team_bmw_logo = 0x7f020043;
        public static final int scores_iconic_button = 0x7f020044;
        public static final int scores_iconic_button_highlighted = 0x7f020045;
        public static final int shirts_01_hd = 0x7f020046;
        public static final int shirts_05 = 0x7f020047;
        public static final int small_button_selector = 0x7f020048;
        public static final int sound_off_button = 0x7f020049;
        public static final int sound_on_button = 0x7f02004a;
        public static final int splash = 0x7f02004b;
        public static final int subtraction_button = 0x7f02004c;
        public static final int subtraction_button_highlighted = 0x7f02004d;
        public static final int subtraction_button_selector = 0x7f02004e;
        public static final int users_iconic_button = 0x7f02004f;
        public static final int users_iconic_button_highlighted = 0x7f020050;
        public static final int white_circle = 0x7f020051;
    }
    public static final class id {
        public static final int addition = 0x7f090005;
        public static final int age = 0x7f090039;
        public static final int avatar = 0x7f09000c;
        public static final int back = 0x7f090004;
        public static final int cancel = 0x7f090001;
        public static final int circle_1 = 0x7f090014;
        public static final int circle_10 = 0x7f09001d;
        public static final int circle_2 = 0x7f090015;
        public static final int circle_3 = 0x7f090016;
        public static final int circle_4 = 0x7f090017;
        public static final int circle_5 = 0x7f090018;
        public static final int circle_6 = 0x7f090019;
        public static final int circle_7 = 0x7f09001a;
        public static final int circle_8 = 0x7f09001b;
        public static final int circle_9 = 0x7f09001c;
        public static final int current_score = 0x7f090034;
        public static final int details_layout = 0x7f090038;
        public static final int division = 0x7f090008;
        public static final int earnStars = 0x7f090011;
        public static final int earnStars_layout = 0x7f090021;
        public static final int easy_segment = 0x7f090028;
        public static final int email = 0x7f09003a;
        public static final int fuel = 0x7f09002f;
        public static final int grade = 0x7f09003c;
        public static final int green_label = 0x7f090037;
        public static final int hard_segment = 0x7f09002a;
        public static final int header = 0x7f090002;
        public static final int high_score = 0x7f090033;
        public static final int info = 0x7f090032;
        public static final int info_layout = 0x7f09001e;
        public static final int landing_page_footer = 0x7f090010;
        public static final int math_bingo = 0x7f09002c;
        public static final int math_race = 0x7f09002b;
        public static final int medium_segment = 0x7f090029;
        public static final int menu = 0x7f090036;
        public static final int multiplication = 0x7f090007;
        public static final int name = 0x7f09000b;
        public static final int ok = 0x7f090000;
        public static final int password = 0x7f09003b;
        public static final int pause = 0x7f09002e;
        public static final int race = 0x7f090012;
        public static final int race_layout = 0x7f09000a;
        public static final int replay = 0x7f090027;
        public static final int roadfighter_surfaceview = 0x7f09002d;
        public static final int save = 0x7f09003d;
        public static final int score = 0x7f090031;
        public static final int score_label = 0x7f090030;
        public static final int select_layout = 0x7f090003;
        public static final int srendersurfaceview = 0x7f090013;
        public static final int star1 = 0x7f090022;
        public static final int star2 = 0x7f090023;
        public static final int star3 = 0x7f090024;
        public static final int star4 = 0x7f090025;
        public static final int star5 = 0x7f090026;
        public static final int stars = 0x7f09000e;
        public static final int submit = 0x7f090035;
        public static final int substraction = 0x7f090006;
        public static final int topScore = 0x7f09000f;
        public static final int total_stars = 0x7f09001f;
        public static final int volume = 0x7f090009;
        public static final int welcome = 0x7f09000d;
        public static final int zero_star = 0x7f090020;
    }
    public static final class layout {
        public static final int exit_popup = 0x7f030000;
        public static final int game_problem_selection_page = 0x7f030001;
        public static final int landing_page = 0x7f030002;
        public static final int math_race = 0x7f030003;
        public static final int mathrace_result = 0x7f030004;
        public static final int play_selection = 0x7f030005;
        public static final int popup = 0x7f030006;
        public static final int roadfighter = 0x7f030007;
        public static final int roadfighter_result = 0x7f030008;
        public static final int user_registration = 0x7f030009;
    }
    public static final class raw {
        public static final int correct = 0x7f050000;
        public static final int menu = 0x7f050001;

        public static final int roadfighter_beep1 = 0x7f050002;
        public static final int roadfighter_beep2 = 0x7f050003;
        public static final int roadfighter_beep4 = 0x7f050004;
        public static final int roadfighter_beep5 = 0x7f050005;
        public static final int roadfighter_bonus_car_taken = 0x7f050006;
        public static final int roadfighter_brakes = 0x7f050007;
        public static final int roadfighter_car_destroy = 0x7f050008;
        public static final int roadfighter_car_slipping = 0x7f050009;
        public static final int roadfighter_collision = 0x7f05000a;
        public static final int roadfighter_ending = 0x7f05000b;
        public static final int roadfighter_engine_sound_high = 0x7f05000c;
        public static final int roadfighter_engine_sound_low = 0x7f05000d;
        public static final int roadfighter_engine_sound_running = 0x7f05000e;
        public static final int roadfighter_fuel_low = 0x7f05000f;
        public static final int roadfighter_game_clear = 0x7f050010;
        public static final int roadfighter_gameover = 0x7f050011;
        public static final int roadfighter_intro = 0x7f050012;
        public static final int roadfighter_pause = 0x7f050013;
        public static final int roadfighter_stage_clear = 0x7f050014;
        public static final int roadfighter_start_go = 0x7f050015;
        public static final int roadfighter_start_prepare = 0x7f050016;
        public static final int roadfighter_superman_bonus = 0x7f050017;
        public static final int roadfighter_title = 0x7f050018;
        public static final int roadfighter_truck = 0x7f050019;

        public static final int slidesound = 0x7f05001a;
        public static final int wrong = 0x7f05001b;
    }
    public static final class string {
        public static final int app_name = 0x7f060000;
        public static final int get_more_stars = 0x7f060001;
    }
    public static final class style {
        public static final int AppTheme = 0x7f080000;
        public static final int back_button_style = 0x7f080003;
        public static final int green_label_text_style = 0x7f080005;
        public static final int landing_page_footer_text_style = 0x7f080001;
        public static final int landing_page_race_button_style = 0x7f080002;
        public static final int play_selection_text_style = 0x7f080004;
        public static final int registartion_label_style = 0x7f080006;
        public static final int registartion_text_style = 0x7f080007;
        public static final int result_text = 0x7f080008;
        public static final int roadfighter_text_style = 0x7f08000b;
        public static final int segment_button_style = 0x7f08000c;
        public static final int small_button_txtstyle = 0x7f080009;
        public static final int user_registration_button_style = 0x7f08000a;
    }
}

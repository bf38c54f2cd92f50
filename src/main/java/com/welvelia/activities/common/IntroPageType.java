package com.welvelia.activities.common;

/**
 * This class has the constants corresponding to all intro pages types.
 */
public class IntroPageType {
    
   /**
    * The switch in MultiProgram.AfterParsing starts an activity only for WELCOME through GUIDE.
    * Any other value starts none.
    */
   public static final int WELCOME = 0; 		 		//Welcome Intro Page Screen
   public static final int OPT_IN = 1; 		 			//Opt in/out Intro Page Screen
   public static final int GET_EMAIL_ADDRESS = 2;	 	//Get Email address Intro Page.
   public static final int VISIT_LENGTH = 3;     		//Visit length Intro Page
   public static final int TEAM_GET_SEAT = 4; 	        //Team Selection Intro Page (Get my seat)
   public static final int SURVEY = 5; 		 			//Survey Intro Page
   public static final int MAP = 6; 					//Map Intro Page
   public static final int INFORMATION = 7;	 			//Information Intro Page 
   public static final int PROMOTION = 8; 	 			//Promotion Intro Page
   public static final int GUIDE = 9; 	     			//Program guide/ Schedule intro page.
   
   public static final int CONTESTPROMOTION = 10;

   /**
    * Kept well apart from the page types. It marks the synthetic entry returned once the sequence
    * is exhausted.
    */
   public static final int TABBAR = 1000; 	 			//Tab bar
}

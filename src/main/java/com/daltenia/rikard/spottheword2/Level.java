/*
 * Holds the settings of one numbered level. The constructor picks a time limit and a minimum word
 * count from a fixed set of checks on the level number, then builds the display text from them.
 * The star rating starts at 0 and changes only through its setter. ListActivity fills the rating
 * from stored preferences, and ResultPage reads the minimum word count to judge a finished round.
 */
package com.daltenia.rikard.spottheword2;

public class Level {

	/**
	 * Kept exactly as passed to the constructor; the number is not range-checked.
	 */
	int levelNr=0;
	String displayText="";
	/**
	 * Together with numberOfWordsToFind this is the level's difficulty. Both stay 0 for any number
	 * outside 1 to 40, such as 0 or 41.
	 */
	int secondsToSolve=0;
	int numberOfWordsToFind=0;
	/**
	 * Only some levels set this; levels whose block leaves it out, such as 6 or 7, keep 0.
	 */
	int numberOfWordsTotal=0;

	/**
	 * Stars earned on this level; 0 until setStarRating is called.
	 */
	private float starRating = 0;

	public Level(int level){
		levelNr=level;


		// The values for each level are fixed here as separate checks on levelNr. For example,
		// level 1 asks for 4 words in 15 seconds.
		if (levelNr==1){
			secondsToSolve=15;
			numberOfWordsToFind=4;
			numberOfWordsTotal=5;
		}
		if (levelNr==2){
			secondsToSolve=15;
			numberOfWordsToFind=6;
			numberOfWordsTotal=5;
		}
		if (levelNr==3){
			secondsToSolve=12;
			numberOfWordsToFind=6;
			numberOfWordsTotal=5;
		}
		if (levelNr==4){
			secondsToSolve=12;
			numberOfWordsToFind=6;
			numberOfWordsTotal=5;
		}
		if (levelNr==4){
			secondsToSolve=6;
			numberOfWordsToFind=2;
			numberOfWordsTotal=5;
		}
		if (levelNr==5){
			secondsToSolve=4;
			numberOfWordsToFind=1;
			numberOfWordsTotal=5;
		}

		if (levelNr==6){
			secondsToSolve=14;
			numberOfWordsToFind=7;
		}
		if (levelNr==7){
			secondsToSolve=12;
			numberOfWordsToFind=4;
		}
		if (levelNr==8){
			secondsToSolve=6;
			numberOfWordsToFind=2;
		}
		if (levelNr==9){
			secondsToSolve=5;
			numberOfWordsToFind=2;
			numberOfWordsTotal=5;
		}
		if (levelNr==10){
			secondsToSolve=10;
			numberOfWordsToFind=5;
			numberOfWordsTotal=8;
		}
		if (levelNr==11){
			secondsToSolve=11;
			numberOfWordsToFind=4;
			numberOfWordsTotal=13;
		}
		if (levelNr==12){
			secondsToSolve=5;
			numberOfWordsToFind=1;
		}
		if (levelNr==13){
			secondsToSolve=7;
			numberOfWordsToFind=4;
			numberOfWordsTotal=13;
		}
		if (levelNr==14){
			secondsToSolve=10;
			numberOfWordsToFind=9;
			numberOfWordsTotal=5;
		}
		if (levelNr==15){
			secondsToSolve=15;
			numberOfWordsToFind=10;
		}
		if (levelNr==16){
			secondsToSolve=3;
			numberOfWordsToFind=2;
			numberOfWordsTotal=5;
		}

		if (levelNr==17){
			secondsToSolve=25;
			numberOfWordsToFind=18;
		}
		if (levelNr==18){
			secondsToSolve=9;
			numberOfWordsToFind=5;
		}
		if (levelNr==19){
			secondsToSolve=7;
			numberOfWordsToFind=7;
			numberOfWordsTotal=5;
		}
		if (levelNr==20){
			secondsToSolve=15;
			numberOfWordsToFind=10;
		}

		if (levelNr==21){
			secondsToSolve=17;
			numberOfWordsToFind=12;
		}
		if (levelNr==22){
			secondsToSolve=15;
			numberOfWordsToFind=9;
		}
		if (levelNr==23){
			secondsToSolve=15;
			numberOfWordsToFind=8;
		}
		if (levelNr==24){
			secondsToSolve=13;
			numberOfWordsToFind=8;
		}
		if (levelNr==25){
			secondsToSolve=12;
			numberOfWordsToFind=10;
			numberOfWordsTotal=6;
		}
		if (levelNr==26){
			secondsToSolve=7;
			numberOfWordsToFind=3;
			numberOfWordsTotal=10;
		}
		if (levelNr==27){
			secondsToSolve=8;
			numberOfWordsToFind=5;
			numberOfWordsTotal=8;
		}
		if (levelNr==28){
			secondsToSolve=9;
			numberOfWordsToFind=5;
		}
		if (levelNr==29){
			secondsToSolve=7;
			numberOfWordsToFind=6;
			numberOfWordsTotal=3;
		}
		if (levelNr==30){
			secondsToSolve=20;
			numberOfWordsToFind=17;
			numberOfWordsTotal=6;
		}

		if (levelNr==31){
			secondsToSolve=2;
			numberOfWordsToFind=1;
			numberOfWordsTotal=2;
		}
		if (levelNr==32){
			secondsToSolve=11;
			numberOfWordsToFind=5;
			numberOfWordsTotal=14;
		}
		if (levelNr==33){
			secondsToSolve=6;
			numberOfWordsToFind=4;
		}
		if (levelNr==34){
			secondsToSolve=14;
			numberOfWordsToFind=10;
			numberOfWordsTotal=5;
		}
		if (levelNr==35){
			secondsToSolve=5;
			numberOfWordsToFind=3;
			numberOfWordsTotal=8;
		}
		if (levelNr==36){
			secondsToSolve=15;
			numberOfWordsToFind=5;
			numberOfWordsTotal=17;
		}
		if (levelNr==37){
			secondsToSolve=11;
			numberOfWordsToFind=8;
			numberOfWordsTotal=6;
		}
		if (levelNr==38){
			secondsToSolve=10;
			numberOfWordsToFind=9;
			numberOfWordsTotal=4;
		}
		if (levelNr==39){
			secondsToSolve=13;
			numberOfWordsToFind=11;
			numberOfWordsTotal=5;
		}

		// Level 40 is the highest number handled here, and ResultPage stops unlocking at 40. It
		// asks for 100 words in 120 seconds.
		if (levelNr==40){
			secondsToSolve=120;
			numberOfWordsToFind=100;
			numberOfWordsTotal=6;
		}




		// Built after the checks, so it shows the chosen values. For level 1 it reads "Level 1: ",
		// then a new line, then "Find a minimum of 4 words in 15 sec".
		displayText = "Level " +levelNr+": " +
				"\nFind a minimum of "+ numberOfWordsToFind +" words in " +
				secondsToSolve+ " sec";
	}

	public float getStarRating() {
		return starRating;
	}

	/**
	 * ListActivity passes in the stored rating for this level; any float is accepted.
	 */
	public void setStarRating(float starRating) {
		this.starRating = starRating;
	}

}

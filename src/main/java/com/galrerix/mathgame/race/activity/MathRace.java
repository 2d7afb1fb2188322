/*
 * Runs a true-or-false arithmetic race on AndEngine: a question board carrying an equation and two
 * answer buttons descends toward the player's car over a stack of road background tiles. Resources
 * and the quiz level are prepared in onCreateResources and the scene in onCreateScene, but motion
 * starts only when initGame gives the board, buttons and text shared PhysicsHandler velocities, so
 * initGame must follow scene creation. Tapping a button calls processAnswer, which judges the tap,
 * recolors the board, slides it off the top and advances the shared QuizState counters. Once the
 * board is fully off screen it is reset with the next question. The race ends through gameOver
 * when the board sinks onto the car or every question has been played; gameOver saves the results
 * and opens the result screen.
 */
package com.galrerix.mathgame.race.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.PlayerQuiz;
import com.galrerix.mathgame.race.Question;
import com.galrerix.mathgame.race.QuestionGenerator;
import com.galrerix.mathgame.race.QuizLevel;
import com.galrerix.mathgame.race.QuizState;
import com.galrerix.mathgame.race.Utility.Constants.QuizGameType;
import com.galrerix.mathgame.race.Utility.Utils;
import com.galrerix.mathgame.race.activity.sprite.ICountDownUpdateHandler;
import com.galrerix.mathgame.race.activity.sprite.MathRaceBackGround;
import com.galrerix.mathgame.race.activity.sprite.RaceCountDown;
import com.galrerix.mathgame.race.database.DatabaseHelper;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.DynamicSpriteBatch;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

/**
 * Implements ICountDownUpdateHandler so the RaceCountDown built in onCreateScene can call
 * startCountDown and stopCountDown on this activity.
 */
public class MathRace extends SimpleLayoutGameActivity implements
		ICountDownUpdateHandler {

	/**
	 * Three identical road tiles stacked at y 0, 480 and 960, one camera height apart; initGame
	 * starts all three.
	 */
	private MathRaceBackGround bgSprite1 = null, bgSprite2 = null,
			bgSprite3 = null;
	private TextureRegion bgTextureRegion = null;
	private BitmapTextureAtlas atlasForBGSprite = null;
	/***** Car *******/
	private BitmapTextureAtlas carTexture = null;
	private TextureRegion carTextureRegion = null;

	private BitmapTextureAtlas boardTexture = null;
	private BitmapTextureAtlas correctButtonTexture = null;
	private BitmapTextureAtlas incorrectButtonTexture = null;
	private TextureRegion boardTextureRegion = null;

	private TextureRegion correctButtonTextureRegion = null;
	private TextureRegion incorrectButtonTextureRegion = null;

	private DynamicSpriteBatch questionBatch = null;
	private Sprite questionBoard = null;

	private QuestionText questionText = null;
	
	private Sprite correct = null;
	private Sprite incorrect = null;

	private Font questionFont = null;

	/* Counter Sprite Animation */

	private BuildableBitmapTextureAtlas countDownTexture = null, countDownTextTexture = null;
	private TiledTextureRegion countDownTextureRegion = null, countDownText = null;
	/** Manager */
	private VertexBufferObjectManager vboManger = null;
	private Scene mScene = null;
	private Camera mCamera = null;

	private int questionBoardcount = 0;

	/**
	 * World size for every layout calculation below; the ZoomCamera shows exactly this 320 by 480
	 * area.
	 */
	public static final int CAMERA_WIDTH = 320;
	public static final int CAMERA_HEIGHT = 480;
	/**
	 * Vertical speed in pixels per second given to the board group: positive while descending
	 * toward the car, negated after a collision or answer.
	 */
	private final float GAME_SPEED = 60.0f;

	private QuizState currentQuizState = null;
	
	private AppState appState = null;
	private MediaPlayer correctSound, wrongSound, slideSound;
	
	/**
	 * Car image names under gfx; getCar picks one at random each time the scene is created.
	 */
	private String[] car = {"quiz_car_blue_02.png", "quiz_car_green_04.png", "quiz_car_red_01.png", "quiz_car_yellow_03.png"};

	@Override
	public EngineOptions onCreateEngineOptions() {
		System.out.println("CAMERA_WIDTH = " + CAMERA_WIDTH + " CAMERA_HEIGHT = " + CAMERA_HEIGHT);
		// FillResolutionPolicy stretches the 320 by 480 view to fill the screen in fixed portrait
		// orientation.
		mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				mCamera);
	}

	
	private PlayerQuiz currentPlayerQuiz;
	private QuizLevel quizLevel;
	
	@Override
	protected void onCreateResources() {
		// Marks the current game type and reads the QuizState whose totalPlayed, correct and
		// maxQuestions counters this activity updates and tests.
		appState = AppState.getInstance(this);
		appState.setQuizGameType(QuizGameType.MATHRACE);
		currentQuizState = AppState.getInstance(this).getQuizState();

		// Quiz record for this run; its level, score and star fields are filled in gameOver before
		// it is saved.
		currentPlayerQuiz = new PlayerQuiz();
		currentPlayerQuiz.setQuizTypeId(currentQuizState.operationType);
		currentPlayerQuiz.setQuizDuration(0);
		currentPlayerQuiz.setDifficulty(currentQuizState.difficultyLevel);
		
		// The database is opened only for the level lookup and closed right after; the level seeds
		// QuestionGenerator, which getNewQuestion then reads by index.
		DatabaseHelper helper = new DatabaseHelper(this);
		helper.open();
		quizLevel = helper.getQuizLevelForQuizType(currentPlayerQuiz.getQuizTypeId());
		helper.close();
		
		QuestionGenerator.getInstance().initQuizLevel(quizLevel);

		// The three players are released in onDestroy.
		correctSound = MediaPlayer.create(this, R.raw.correct);
		wrongSound = MediaPlayer.create(this, R.raw.wrong);
		slideSound = MediaPlayer.create(this, R.raw.slidesound);
	}

	private String getCar() {
		Random r = new Random();
		// nextInt(4) yields 0 to 3, one index per entry of car.
		int i = r.nextInt(4); 
		return car[i];
	}	
	
	/**
	 * True when the current question's displayed answer equals its correct answer; set by
	 * getNewQuestion and compared with the button the player taps.
	 */
	private boolean currentAnswer = false;
	
	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		atlasForBGSprite = new BitmapTextureAtlas(getTextureManager(),
				CAMERA_WIDTH, CAMERA_HEIGHT);
		bgTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasForBGSprite, this, "gfx/roadbg.png", 0, 0);
		atlasForBGSprite.load();

		// The car atlas is 320 by 150 pixels, so the car image must fit in that area.
		carTexture = new BitmapTextureAtlas(getTextureManager(), CAMERA_WIDTH, 150);
		carTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(carTexture, this, "gfx/" + getCar(), 0, 0);
		getTextureManager().loadTexture(carTexture);

		// This atlas's source is swapped among gray, red and green board images in getNewQuestion
		// and processAnswer, while boardTextureRegion keeps pointing at its top-left corner.
		boardTexture = new BitmapTextureAtlas(getTextureManager(),
				CAMERA_WIDTH, 220);
		boardTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(boardTexture, this, "gfx/grayBoard.jpg", 0, 0);

		
		correctButtonTexture = new BitmapTextureAtlas(getTextureManager(), 60, 60);
		correctButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(correctButtonTexture, this, "gfx/correct.png", 0, 0);
		getTextureManager().loadTexture(correctButtonTexture);

		
		incorrectButtonTexture = new BitmapTextureAtlas(getTextureManager(), 60, 60);
		incorrectButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(incorrectButtonTexture, this, "gfx/wrong.png", 0, 0);
		getTextureManager().loadTexture(incorrectButtonTexture);

		getTextureManager().loadTexture(boardTexture);

		// Bold sans-serif at 32 pixels, baked into a 256 by 256 font atlas used by the question
		// text.
		questionFont = FontFactory.create(getFontManager(), getTextureManager(), 256, 256,
				Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 32f);
		questionFont.load();

		mScene = new Scene();
		vboManger = getVertexBufferObjectManager();
		bgSprite1 = new MathRaceBackGround(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				bgTextureRegion, vboManger);
		bgSprite2 = new MathRaceBackGround(0, CAMERA_HEIGHT, CAMERA_WIDTH,
				CAMERA_HEIGHT, bgTextureRegion, vboManger);
		bgSprite3 = new MathRaceBackGround(0, 2 * CAMERA_HEIGHT, CAMERA_WIDTH,
				CAMERA_HEIGHT, bgTextureRegion, vboManger);
		mScene.attachChild(bgSprite1);
		mScene.attachChild(bgSprite2);
		mScene.attachChild(bgSprite3);

		// The car is centered horizontally with its bottom edge on the bottom of the screen.
		Sprite car = new Sprite(CAMERA_WIDTH / 2 - carTextureRegion.getWidth()
				/ 2, CAMERA_HEIGHT - carTextureRegion.getHeight(),
				carTextureRegion, vboManger) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

				// The board's bottom edge is its y plus its height; the race ends once that edge
				// passes more than 5 pixels below the car's top.
				if (questionBatch.getY() + boardTextureRegion.getHeight() - 5 > getY()) {
					gameOver();
				}
			}
		};
		mScene.attachChild(car);

		// Tapping this button asserts that the shown equation is true; its starting position is
		// overwritten further down once the board is placed.
		correct = new Sprite(305, correctButtonTextureRegion.getHeight() / 2, correctButtonTextureRegion, vboManger) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Utils.log("Correct touch");
				// Only the press counts, so one tap answers once instead of on both the down and
				// the up event.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					processAnswer(true);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		mScene.registerTouchArea(correct);

		// Tapping this button asserts that the shown equation is false.
		incorrect = new Sprite(15, incorrectButtonTextureRegion.getHeight(), incorrectButtonTextureRegion, vboManger) {
							
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Utils.log("in Correct touch");
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {					
					processAnswer(false);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};		
		mScene.registerTouchArea(incorrect);
		
		incorrect.setPosition(15, 250);
		correct.setPosition(235, 250);
		
		// Number of board tiles needed to span the width, plus spare; e.g. a 320 pixel wide board
		// image gives 1 + 2 = 3, and the batch draws 3 - 1 = 2 tiles at x 0 and 320.
		questionBoardcount = (int) (CAMERA_WIDTH / boardTextureRegion.getWidth()) + 2;
		questionBatch = new DynamicSpriteBatch(boardTexture,
				questionBoardcount, getVertexBufferObjectManager()) {
			
			protected boolean onUpdateSpriteBatch() {
				// Draws the board image side by side from x 0; returning true tells the batch its
				// contents were submitted.
				for (int i = 0; i < (questionBoardcount - 1); i++) {
					draw(new Sprite(0 + i * boardTextureRegion.getWidth(), 0,
							boardTextureRegion, vboManger));
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {				
				// The board counts as gone only when its bottom edge reaches or passes the top of
				// the screen, which follows the upward slide from processAnswer.
				if (getY() + boardTextureRegion.getHeight() <= 0) {
					// The reset happens before the end check; getNewQuestion clamps its index, so
					// reaching maxQuestions here does not read past the last question.
					resetQuestionBoard();
					// Stop the Game if all the questions are played.
					if (appState.getQuizState().totalPlayed == appState.getQuizState().maxQuestions) {
						gameOver();
					}
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
			
		};
		// The placeholder is replaced by the first question in initGame; this AndEngine
		// constructor sizes the text buffer to the placeholder's 13 characters, so question
		// strings must fit in that.
		questionText = new QuestionText(0 + 70 + questionBatch.getX(), 10 + questionBatch.getY(), questionFont, "hellogfmgmhgh", vboManger);
		
		mScene.registerTouchArea(questionBatch);
		mScene.attachChild(questionBatch);
		mScene.attachChild(correct);
		mScene.attachChild(incorrect);
		mScene.attachChild(questionText);

		// Starts the board just above the screen with only its bottom 5 pixels visible: y =
		// -height + 5, e.g. -215 for a 220 pixel board.
		questionBatch.setPosition(0, -boardTextureRegion.getHeight() + 5);
		// Each button is centered vertically on the board, y = boardY + (boardHeight -
		// buttonHeight) / 2, with a 10 pixel inset from the right or left edge.
		correct.setPosition(CAMERA_WIDTH - incorrect.getWidth() - 10, questionBatch.getY() + (boardTextureRegion.getHeight() - incorrect.getHeight()) / 2);
		incorrect.setPosition(0 + 10, questionBatch.getY() + (boardTextureRegion.getHeight() - correct.getHeight()) / 2);
		
		// The text is centered both ways on the board, so the width of the current string sets its
		// x.
		questionText.setPosition((CAMERA_WIDTH - questionText.getWidth()) / 2, questionBatch.getY() + (boardTextureRegion.getHeight() - questionText.getHeight()) / 2);
		
		// Buildable atlases let BlackPawn pack each tiled strip (2 light frames, 3 text frames)
		// before loading; with zero spacing and padding the frames sit edge to edge.
		countDownTexture = new BuildableBitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.NEAREST);
		countDownTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(countDownTexture, this, "gfx/countdown_lights.png", 2, 1);

		countDownTextTexture = new BuildableBitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.NEAREST);
		countDownText = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(countDownTextTexture, this, "gfx/car_countdown.png", 3, 1);
		try {  
			countDownTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));  
			countDownTextTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));    
			countDownTextTexture.load(); 
			countDownTexture.load();        
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) { 
			Debug.e(e);        
		}  
		
		// The countdown is given this activity as its handler, which is how startCountDown and
		// stopCountDown get called.
		countDown = new RaceCountDown(0, 0, countDownTextureRegion.getWidth() * 3, countDownTextureRegion.getHeight() * 3, countDownTexture, 3, vboManger, countDownTextureRegion, this);
		mScene.attachChild(countDown);
		countDown.setPosition(CAMERA_WIDTH / 2 - countDownTextureRegion.getWidth() / 2, 240);
		
		// The countdown caption sits just above the lights and advances one frame every 1000
		// milliseconds; it is attached only when startCountDown runs.
		text = new AnimatedSprite(CAMERA_WIDTH / 2 - countDownText.getWidth() / 2, 240 - countDownText.getHeight(), countDownText, vboManger);
		text.animate(1000);

		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {}
			
			/**
			 * Checking for the collision of car and the board moving across;
			 * if it has collided, reversing the vertical velocity of all the physics handlers
			 */
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// The flag makes the reversal happen once per board; resetQuestionBoard clears it
				// for the next one.
				if(!isCollisionHandled && questionBatch.collidesWith(car)) {
					Utils.log("Board Collision!!!");
					isCollisionHandled = true;
					mPhysicsHandler.setVelocityY(-GAME_SPEED);
					correctPhysicsHandler.setVelocityY(-GAME_SPEED);
					incorrectPhysicsHandler.setVelocityY(-GAME_SPEED);
					textPhysicsHandler.setVelocityY(-GAME_SPEED);
				}
				
			}
		});
		return mScene;
	}

	private void breakBoard() {
		
	}

	private boolean isCollisionHandled = false;
	
	/**
	 * Loads the next question, puts the board group back at its start just above the screen and
	 * sets all four handlers to pure descent; clearing the horizontal velocity also lets
	 * processAnswer accept the next tap.
	 */
	private void resetQuestionBoard() {		
		Utils.log("reset Board called!!!");
		currentAnswer = getNewQuestion();
		questionBatch.setPosition(0, -boardTextureRegion.getHeight() + 5);
		correct.setPosition(CAMERA_WIDTH - incorrect.getWidth() - 10, questionBatch.getY() + (boardTextureRegion.getHeight() - incorrect.getHeight()) / 2);
		incorrect.setPosition(0 + 10, questionBatch.getY() + (boardTextureRegion.getHeight() - correct.getHeight()) / 2);
		questionText.setPosition((CAMERA_WIDTH - questionText.getWidth()) / 2, questionBatch.getY() + (boardTextureRegion.getHeight() - questionText.getHeight()) / 2);
		// setVelocity rather than setVelocityY, so the sideways slide left by processAnswer is
		// zeroed.
		mPhysicsHandler.setVelocity(0, GAME_SPEED);
		correctPhysicsHandler.setVelocity(0, GAME_SPEED);
		incorrectPhysicsHandler.setVelocity(0, GAME_SPEED);
		textPhysicsHandler.setVelocity(0, GAME_SPEED);
		// Undoes the fade from the last answer.
		questionBatch.setAlpha(1);
		isCollisionHandled = false;
	}

	RaceCountDown countDown ;
	AnimatedSprite text ;
	
	/**
	 * The hasParent check keeps repeated calls from attaching the caption twice.
	 */
	public void startCountDown() {
		if(!text.hasParent())
			mScene.attachChild(text);
	}
	
	/**
	 * Hiding takes effect at once, while detaching is queued onto the engine's update thread so
	 * the scene graph changes between frames rather than from the caller's thread.
	 */
	public void stopCountDown() {
		text.setVisible(false);
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mScene.detachChild(text);
				mScene.detachChild(countDown);
			}
		});
		
	}
	
	/**
	 * Text that registers its own PhysicsHandler when constructed; initGame adds the separately
	 * held textPhysicsHandler, and that one is given the velocities.
	 */
	class QuestionText extends Text {
		
		private final PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);
		
		public QuestionText(float pX, float pY, Font pFont, String pText,VertexBufferObjectManager vboManager) {
			super(pX, pY, pFont, pText, vboManager);
			registerUpdateHandler(mPhysicsHandler);
		}
		
	}
	
	/**
	 * One handler each for the board, correct button, incorrect button and text; every change
	 * below sets all four alike so the group moves as one piece. Null until initGame.
	 */
	private PhysicsHandler mPhysicsHandler = null;
	private PhysicsHandler correctPhysicsHandler = null;
	private PhysicsHandler incorrectPhysicsHandler = null;
	private PhysicsHandler textPhysicsHandler = null;
	
	/**
	 * Must run after onCreateScene because it attaches handlers to the entities created there; it
	 * starts the descent, shows the first question through resetQuestionBoard and starts the road
	 * tiles.
	 */
	public void initGame() {
		mPhysicsHandler = new PhysicsHandler(questionBatch);
		mPhysicsHandler.setVelocityY(GAME_SPEED);
		questionBatch.registerUpdateHandler(mPhysicsHandler);
		
		correctPhysicsHandler = new PhysicsHandler(correct);
		correct.registerUpdateHandler(correctPhysicsHandler);
		
		incorrectPhysicsHandler = new PhysicsHandler(incorrect);
		incorrect.registerUpdateHandler(incorrectPhysicsHandler);
		
		textPhysicsHandler = new PhysicsHandler(questionText);
		questionText.registerUpdateHandler(textPhysicsHandler);
		
		correctPhysicsHandler.setVelocityY(GAME_SPEED);
		incorrectPhysicsHandler.setVelocityY(GAME_SPEED);
		textPhysicsHandler.setVelocityY(GAME_SPEED);
		resetQuestionBoard();
		
		bgSprite1.start();
		bgSprite2.start();
		bgSprite3.start();
	}

	private Question currentQuestion;
	private Random random = new Random();
	
	/***
	 * Generate a new question and return true if the question is correct and
	 * false if it is a incorrect question;
	 */
	private boolean getNewQuestion() {
		// Puts the gray board image back as the atlas's only source, undoing the red or green from
		// the previous answer; the returned region is not kept, since boardTextureRegion already
		// covers the same spot.
		boardTexture.clearTextureAtlasSources();
		BitmapTextureAtlasTextureRegionFactory .createFromAsset(boardTexture, this, "gfx/grayBoard.jpg", 0, 0);
		// The question index is the count already answered; when it equals maxQuestions, e.g. 10
		// of 10, it is clamped to 9, so the generator is asked for the last question again while
		// the game ends.
		int questionIndex = appState.getQuizState().totalPlayed;
		if(questionIndex ==  appState.getQuizState().maxQuestions) {
			questionIndex = appState.getQuizState().maxQuestions - 1;
		}
		currentQuestion = QuestionGenerator.getInstance().getQuestionAtIndex(questionIndex);
		
		questionText.setText(currentQuestion.getQuestionString());
		
		// The equation shown is true exactly when the displayed answer equals the correct one.
		return currentQuestion.getCorrectAnswer() == currentQuestion.getDisplayAnswer();
	}

	/**
	 * Sideways slide speed in pixels per second after an answer.
	 */
	float answerVelocity = 640;

	protected void processAnswer(final boolean result) {
		// A board that is already sliding sideways has been answered, so later taps are ignored.
		if (mPhysicsHandler.getVelocityX() != 0)
			return;
		// Time for the slide to cross the screen: 320 / 640 = 0.5 seconds.
		float x = CAMERA_WIDTH / Math.abs(answerVelocity);
		// Upward speed that lifts the board's bottom edge off the top in that same time; e.g. a
		// board at y 100 with height 220 has its bottom at 320, giving 320 / 0.5 = 640 pixels per
		// second.
		float vy = (questionBatch.getY() + boardTextureRegion.getHeight()) / x;
		float velocity;
		// A wrong judgment slides the board left on a red board; a right one slides it right on a
		// green board and adds to the correct count.
		if(result != currentAnswer) {
			velocity = - 1 * answerVelocity;
			boardTexture.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(boardTexture, this, "gfx/redBoard.jpg", 0, 0);
			if(appState.isAudioOn())
				wrongSound.start();
		} else {
			boardTexture.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(boardTexture, this, "gfx/greenBoard.jpg", 0, 0);
			if(appState.isAudioOn())
				correctSound.start();
			appState.getQuizState().correct++;
			velocity = Math.abs(answerVelocity);
		}
		
		mPhysicsHandler.setVelocity(velocity, -vy);
		correctPhysicsHandler.setVelocity(velocity, -vy);
		incorrectPhysicsHandler.setVelocity(velocity, -vy);
		textPhysicsHandler.setVelocity(velocity, -vy);
		
		
		// Fades the board from opaque to transparent over the same 0.5 seconds as the slide;
		// resetQuestionBoard restores full opacity.
		AlphaModifier mod = new AlphaModifier(CAMERA_WIDTH / answerVelocity , 1, 0);
		questionBatch.registerEntityModifier(mod);
		
		if(appState.isAudioOn())
			slideSound.start();
		mod.setAutoUnregisterWhenFinished(true);
		Utils.log("Question Answered");
		// Looked up before totalPlayed is incremented, so the first answer marks layout view
		// circle_1, the second circle_2, and so on.
		final int resourceId = getResources().getIdentifier("circle_" + String.valueOf(appState.getQuizState().totalPlayed + 1), "id", getPackageName());
		// The progress circles are Android views in the activity layout, so they are changed on
		// the UI thread rather than on the thread handling this touch.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				ImageView v = (ImageView) findViewById(resourceId);
				if(result == currentAnswer) {
					v.setImageResource(R.drawable.green_circle);
				} else {
					v.setImageResource(R.drawable.red_circle);
				}
			}
		});
		// Update the total number of questions played.
		appState.getQuizState().totalPlayed++;
	}

	/**
	 * Closes the race: plays the win sound, finishes the activity, computes stars and adds them to
	 * the player's total, saves the quiz and player, then opens the result screen.
	 */
	private void gameOver(){
		appState.playWinSound();
		// finish only asks the activity to close; the rest of this method still runs.
		finish();
		currentQuizState.calculateStars();
		currentQuizState.setStars(this);
		
		appState.getCurrentPlayer().totalStars += currentQuizState.starsEarned;
		appState.getCurrentPlayer().updateCurrentStars();
		currentPlayerQuiz.setStarsEarned(currentQuizState.starsEarned);
		currentPlayerQuiz.setCorrectAnswers(currentQuizState.correct);
		currentPlayerQuiz.setTotalQuestions(currentQuizState.totalPlayed);
		currentPlayerQuiz.setLevelId(quizLevel.getLevelId());
		
		if(currentQuizState.starsEarned == 0) {
			
		}
		
		DatabaseHelper dbHeler = new DatabaseHelper(MathRace.this);
		dbHeler.open();
		// A race that ends before any answer, such as the board reaching the car first, stores no
		// quiz record but still saves the player.
		if(currentPlayerQuiz.getTotalQuestions() > 0) {
			dbHeler.savePlayerQuizDetails(currentPlayerQuiz);
		}
		dbHeler.savePlayer(appState.getCurrentPlayer());
		dbHeler.close();
		
		
		startActivity(new Intent(MathRace.this,MathRaceResult.class));
	}

	private IEntityModifier getMoveModifier(boolean b) {
		if(b) {
			correctMoveModifier = new MoveModifier(((CAMERA_WIDTH - questionBoard.getX()) > (questionBoard.getY() + questionBoard.getHeight())) ? ((-questionBoard.getX() + CAMERA_WIDTH)/250) : (questionBoard.getY() + questionBoard.getHeight())/250, questionBoard.getX(), CAMERA_WIDTH, questionBoard.getY(), -questionBoard.getHeight());
			correctMoveModifier.addModifierListener(listner);
			return correctMoveModifier;
		} else {
			incorrectMoveModifier = new MoveModifier(((questionBoard.getX() + questionBoard.getWidth()) > (questionBoard.getY() + questionBoard.getHeight())) ? ((questionBoard.getX() + questionBoard.getWidth())/250) : (questionBoard.getY() + questionBoard.getHeight())/250, questionBoard.getX(), -questionBoard.getWidth(), questionBoard.getY(), -questionBoard.getHeight());
			incorrectMoveModifier.addModifierListener(listner);
			return incorrectMoveModifier;
		}
	}
	
	private MoveModifier correctMoveModifier = null , incorrectMoveModifier = null;
	
	/**
	 * The engine renders into a view inside this layout, which also holds the circle_N progress
	 * views used by processAnswer.
	 */
	@Override
	protected int getLayoutID() {		
		return R.layout.math_race;
	}

	@Override
	protected int getRenderSurfaceViewID() {		
		return R.id.srendersurfaceview;
	}
	
	/**
	 * Releases the three sound players created in onCreateResources.
	 */
	@Override
	protected void onDestroy() {		
		super.onDestroy();
		correctSound.release();
		wrongSound.release();
		slideSound.release();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Resets the answered count so the next race begins at the first question.
		appState.getQuizState().totalPlayed = 0 ;
	}

	private IModifier.IModifierListener<IEntity> listner = new IModifier.IModifierListener<IEntity>() {
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			return;
		}

		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			resetQuestionBoard();
		}
	};

}

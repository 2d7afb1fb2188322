/*
 * Runs a portrait car race on AndEngine in which the accelerometer steers the player's car
 * sideways between two road borders, while bot cars, fuel cars and an oil patch come down the
 * road. A ghost car climbing from the green flag to the red flag acts as the race clock. Three
 * threads share plain fields: a java.util.Timer ticks every 200 ms to add score, burn fuel,
 * schedule oil patches and post HUD refreshes; the engine update thread spawns cars, checks
 * collisions and plays slides and explosions; the UI thread owns the Android views, the pause
 * dialog and the lifecycle. Play follows a fixed order: tapping the info view starts the engine
 * and the countdown, and the ICountDownUpdateHandler callbacks (startCountDown, initGame,
 * stopCountDown) build the cars and set isGameRunning. The race ends when fuel runs out or the
 * ghost car reaches the red flag; both paths save the score and open RoadFighterResult.
 */
package com.galrerix.mathgame.race.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.GameState;
import com.galrerix.mathgame.race.Utility.Constants.QuizGameType;
import com.galrerix.mathgame.race.Utility.Constants.RoadFighterConstants;
import com.galrerix.mathgame.race.Utility.GamePreference;
import com.galrerix.mathgame.race.Utility.Sound.RoadFighterSoundPool;
import com.galrerix.mathgame.race.Utility.Sound.SoundId;
import com.galrerix.mathgame.race.Utility.Utils;
import com.galrerix.mathgame.race.activity.sprite.BackGround;
import com.galrerix.mathgame.race.activity.sprite.BotCar;
import com.galrerix.mathgame.race.activity.sprite.ICountDownUpdateHandler;
import com.galrerix.mathgame.race.activity.sprite.Player;
import com.galrerix.mathgame.race.activity.sprite.RaceCountDown;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

/**
 * Acts as the activity, the accelerometer listener, the countdown callback target and the click
 * listener for the pause and info views, so one object holds the game state that every thread
 * reads.
 */
public class RoadFighter extends SimpleLayoutGameActivity implements IAccelerationListener, ICountDownUpdateHandler,
        View.OnClickListener{

	/**
	 * Logical scene size in pixels; every hard-coded x and y below (walls at 110 and 250, borders
	 * at 110 and 230, start x 175) is in this 320 by 480 space.
	 */
	public static final int CAMERA_WIDTH = 320;
	public static final int CAMERA_HEIGHT = 480;

	private Camera mCamera = null;

	private BackGround bgSprite1 = null;
	private BackGround bgSprite2 = null;
	private BackGround bgSprite3 = null;
	private TextureRegion bgTextureRegion;
	private int carColCount;

	private Player playerCar = null;
	private Body carBody = null;

	private BitmapTextureAtlas greenFlagTexture = null;
	private BitmapTextureAtlas redFlagTexture = null;
	private BitmapTextureAtlas ghostCarTexture = null;

	private TextureRegion greenFlagTextureRegion = null;
	private TextureRegion redFlagTextureRegion = null;
	private TextureRegion ghostCarTextureRegion = null;

	private Sprite ghostCar = null;
	private PhysicsHandler ghostCarHandler = null;
	private float ghostCarVelocity = 0;

	private PhysicsWorld mPhysicsWorld = null;

	private Rectangle leftWall = null;
	private Rectangle rightWall = null;

	/**
	 * Only read in handlerCarCollision's wall branch and never incremented in the code shown, so
	 * it stays 0.
	 */
	private byte collisionCountWithWalls = 0;
	/**
	 * While true, the timer adds no score and the scene handler skips every collision check. It is
	 * set during a slide and its explosion, before the race starts and while the activity is
	 * stopped; it is cleared when the first bot car is launched.
	 */
	private boolean isCollisionRunning = false;
	private int crashCount;

	private BuildableBitmapTextureAtlas countDownTexture = null;
	private BuildableBitmapTextureAtlas countDownTextTexture = null;

	private TiledTextureRegion countDownTextureRegion = null;
	private TiledTextureRegion countDownText = null;

	private BitmapTextureAtlas finishLineTexture = null;
	private TextureRegion finishLineRegion = null;
	private Sprite finishLine = null;

	private VertexBufferObjectManager vboManger = null;
	private Scene mScene = null;

	private GameState currentGameState = null;
	private RoadFighterSoundPool soundPool = null;

	private AppState appState = null;
	private Player currentPlayer = null;
	private int currentCircuit = 0;

	private Font scoreLabelFont = null;
	private Font scoreFont = null;
	private Font fuelFont = null;
	private Font fuelLabelFont = null;

	private Text scoreLabel = null;
	private Text scoreText = null;
	private Text fuelText = null;
	private Text fuelLabel = null;

	private int headingFontsize = 22;
	private int valueFontSize = 24;

	private int fuel = 150;
    private int score = 0;
	private BitmapTextureAtlas explosionTexture = null;
	private TextureRegion explosionTextureRegion = null;

	private ImageView pause = null;
	private MediaPlayer fuelLowPlayer = null;

	/**
	 * Fuel counter shown in the HUD; the timer takes 1 per 200 ms tick and bonus cars add fuel up
	 * to a cap of 150, so a full tank lasts 150 ticks, about 30 s.
	 */
	private int fuelInCar;
	/**
	 * Counts down once per fuel-burning timer tick; 220 ticks is about 44 s. Once it reaches 0
	 * with no car or track collision, the superman sprite grants 1000 points and the field is set
	 * to Integer.MAX_VALUE so the bonus fires only once.
	 */
	private int superBomusOffset = 220;
	private Sprite redFlag = null;
	private Sprite greenFlag = null;

	/**
	 * trackCollCount and carColCount both have to stay 0 for the superman bonus;
	 * handlerCarCollision also increments trackCollCount, so a car hit blocks the bonus twice
	 * over.
	 */
	private int passedCarCount;
	private int trackCollCount;
	private float ghostCarMoveOffset = 0;

	private TextView fuelView = null;
	private TextView scoreView = null;

	private ImageView info = null;
	private Sprite superman = null;
	private BitmapTextureAtlas supermanTexture;
	private TextureRegion supermanTextureRegion;
	private MoveYModifier scoreMove = null;
	private AlphaModifier scoreAlpha = null;
	private ParallelEntityModifier scoreModifier = null;

	private TimerTask task = null;
	private Timer timer = null;
	/**
	 * Ticks left before the next oil patch is allowed. It starts at 15, so the first patch is
	 * armed about 3.2 s into the race, and later ones every 100 ticks, about 20 s.
	 */
	private int oilBlockOffset = 15;
	private ScaleModifier fuelLowIndicator = null;
	/**
	 * Hysteresis flag for the low-fuel warning: it turns on below 15 and off only above 15, so a
	 * tank sitting at exactly 15 keeps its current state.
	 */
	private boolean isFuelLowIndicationOn = false;

	private AnimatedSprite text = null;
	private RaceCountDown countDown = null;
	/**
	 * Gate for the timer task; false until stopCountDown, and cleared while paused or stopped so
	 * fuel and score freeze.
	 */
	private boolean isGameRunning = false;

	/**
	 * Created on the UI thread in startScore, so messages posted by the timer thread are handled
	 * on the main thread, where the TextViews may be touched.
	 */
	private Handler updateScoreHandler = null;
	private ScaleAnimation fuelLowAnim = null;

	final long delta = 200;
	/**
	 * Added to playerCarDamage whenever the player crosses a road border.
	 */
	private int DamageOnTrackCollision = 25;

	/**
	 * Score deltas are negative and are added to score, which is then clamped at 0.
	 */
	private final int LossOnTrackCollision = -30;
	private final int LossOnCarCollision = -50;

	/**
	 * Fuel added by a bonus car among car1 to car3; car4 and car5 add 100 instead.
	 */
	private final int FuelOnFuelCarCollision = 25;

	private OilBlock oilBlock = null;
	private boolean isGameFinished = false;
    private PhysicsHandler playerHandler = null;

	/**
	 * Shows a floating score popup that starts above the player's car, rises to y 240 and fades
	 * out over 2 s. The same three modifiers are built once and reset on later calls, so a second
	 * popup restarts the animation rather than stacking a new one.
	 */
	public void showScore(int score) {

		scoreLabel.setText("" + score);

		// Horizontally the label starts at the car's centre; vertically it starts at the car's top
		// edge.
		scoreLabel.setPosition(playerCar.getX() + playerCar.getWidth() / 2, playerCar.getY());
		if (scoreModifier == null) {

			scoreMove = new MoveYModifier(2, scoreLabel.getY(), 240);
			scoreAlpha = new AlphaModifier(2, 1, 0);
			scoreModifier = new ParallelEntityModifier(scoreMove, scoreAlpha);

		} else {
			// Each child and the parallel wrapper are reset, so the move starts again from its
			// original from-Y even though the label was just repositioned; the first call's start
			// Y is kept.
			scoreMove.reset();
			scoreAlpha.reset();
			scoreModifier.reset();
		}

		// Registering again while the previous run is still attached puts the same modifier on the
		// label twice; it unregisters itself once finished.
		scoreLabel.registerEntityModifier(scoreModifier);
		scoreModifier.setAutoUnregisterWhenFinished(true);

		// The label is attached lazily on the first popup and stays attached afterwards, invisible
		// once faded.
		if (!scoreLabel.hasParent())
			mScene.attachChild(scoreLabel);

	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		System.out.println("CAMERA_WIDTH = " + CAMERA_WIDTH + " CAMERA_HEIGHT = " + CAMERA_HEIGHT);

		// A ZoomCamera over the fixed 320 by 480 world; FillResolutionPolicy stretches that view
		// to fill the surface whatever the screen's aspect ratio.
		mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), mCamera);
	}

	@Override
	protected void onCreateResources() {
		// Marks the shared app state as playing this game type and keeps its game state, which
		// startRace resets.
		appState = AppState.getInstance(this);
		appState.setQuizGameType(QuizGameType.ROADFIGHTER);
		currentGameState = appState.getGameState();

		currentCircuit = 0;

		// The looping low-fuel track is separate from the sound pool; the timer starts and pauses
		// it as fuel crosses 15.
		fuelLowPlayer = MediaPlayer.create(this, R.raw.roadfighter_fuel_low);
		fuelLowPlayer.setLooping(true);

		// The sound pool is assigned on a worker thread, so code running early may see soundPool
		// still null; this is why several play calls catch NullPointerException.
		new Thread(new Runnable() {

			@Override
			public void run() {
				soundPool = RoadFighterSoundPool.getInstance(RoadFighter.this);
				soundPool.prepareID(RoadFighter.this, SoundId.Car_Destroy);
				soundPool.prepareID(RoadFighter.this, SoundId.FuelLow);

			}
		}).start();

		// Font atlas of 256 by 256 for the floating score popup at valueFontSize.
		scoreLabelFont = FontFactory.create(getFontManager(), getTextureManager(), 256, 256,
                valueFontSize, true, Color.WHITE);
		scoreLabelFont.load();

		greenFlagTexture = new BitmapTextureAtlas(getTextureManager(), 50, 50);
		greenFlagTexture.load();

		redFlagTexture = new BitmapTextureAtlas(getTextureManager(), 50, 50);
		redFlagTexture.load();

		ghostCarTexture = new BitmapTextureAtlas(getTextureManager(), 50, 50);
		ghostCarTexture.load();

		finishLineTexture = new BitmapTextureAtlas(getTextureManager(), 300, 100);
		finishLineRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(finishLineTexture, this, "gfx/finish_line.png",
				0, 0);

		finishLineTexture.load();

		supermanTexture = new BitmapTextureAtlas(getTextureManager(), 300, 100);
		supermanTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(supermanTexture, this, "gfx/superman.png",
				0, 0);

		supermanTexture.load();
		// Collision checks and timer scoring stay off until the first bot car is launched.
		isCollisionRunning = true;
		// A 32 by 32 premultiplied-alpha particle image used by explodeCar.
		explosionTexture = new BitmapTextureAtlas(getTextureManager(), 32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		explosionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(explosionTexture, this,
				"gfx/particle_point.png", 0, 0);
		explosionTexture.load();

		// Atlas for the oil patch sprite; it must be ready before initGame builds the OilBlock,
		// whose constructor reads blockTextureRegion.
		blockTexture = new BitmapTextureAtlas(getTextureManager(), 110, 60);
		blockTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(blockTexture, this, "gfx/Oil_Block.png", 0, 0);
		blockTexture.load();

		// The pause and info views come from the layout returned by getLayoutID, around the render
		// surface.
		pause = (ImageView) findViewById(R.id.pause);
		pause.setOnClickListener(this);
		info = (ImageView) findViewById(R.id.info);
		info.setOnClickListener(this);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.roadfighter;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.roadfighter_surfaceview;
	}

	/**
	 * Builds the road, flags, ghost car, countdown, finish line and superman sprite, and starts
	 * the 200 ms game timer. Cars, walls and physics are added later in initGame.
	 */
	@Override
	protected Scene onCreateScene() {

		mScene = new Scene();
		vboManger = getVertexBufferObjectManager();

		// One 320 by 1440 atlas, though only the single road image at (0,0) is placed in it.
		BitmapTextureAtlas atlasForBGSprite = new BitmapTextureAtlas(getTextureManager(), CAMERA_WIDTH,
                CAMERA_HEIGHT * 3);

		bgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasForBGSprite, this, "gfx/Road_01.png", 0, 0);
		// The three tiles stack vertically: tops at -50, 430 and 910, each 480 high, so they join
		// without gaps; BackGround itself handles scrolling once start is called.
		bgSprite1 = new BackGround(0, -50, CAMERA_WIDTH, CAMERA_HEIGHT, bgTextureRegion, vboManger, this);
		bgSprite2 = new BackGround(0, 0 + (CAMERA_HEIGHT - 50), CAMERA_WIDTH, CAMERA_HEIGHT, bgTextureRegion, vboManger, this);
		bgSprite3 = new BackGround(0, 0 + (CAMERA_HEIGHT - 50) * 2, CAMERA_WIDTH, CAMERA_HEIGHT, bgTextureRegion, vboManger,
				this);

		getTextureManager().loadTexture(atlasForBGSprite);

		mScene.attachChild(bgSprite1);
		mScene.attachChild(bgSprite2);
		mScene.attachChild(bgSprite3);

		// The walls are thin 2 px rectangles at x 110 and x 250, so the road interior is 138 px
		// wide; they are attached and given static bodies in initGame.
		VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		// Left wall - Road Starts here
		leftWall = new Rectangle(110, 0, 2, CAMERA_HEIGHT, vertexBufferObjectManager);

		// Right wall
		rightWall = new Rectangle(250, 0, 2, CAMERA_HEIGHT, vertexBufferObjectManager);

		scoreLabel = new Text(256, 140, scoreLabelFont, "Score", vboManger);
		scoreLabel.setColor(1, 1, 1);

		// Resets the counters (fuel 150, no damage, no crashes, no bonus car pending) before any
		// timer tick can read them.
		startRace();

        greenFlagTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(greenFlagTexture,
                this, "gfx/Green_Flag.png", 0, 0);
        // The green flag sits 5 px above the bottom edge and the red flag 5 px below the top; both
        // lie left of the road, where the ghost car runs.
        greenFlag = new Sprite(10, CAMERA_HEIGHT - greenFlagTextureRegion.getHeight() - 5, greenFlagTextureRegion, vboManger);
        mScene.attachChild(greenFlag);

        redFlagTextureRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(redFlagTexture, this, "gfx/Red_Flag.png", 0, 0);
        redFlag = new Sprite(10, 5, redFlagTextureRegion, vboManger);
        mScene.attachChild(redFlag);

        ghostCarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ghostCarTexture, this,
                "gfx/Ghost_Car.png", 0, 0);
        // Starts level with the green flag; the PhysicsHandler moves it only once the race starts,
        // when the scene handler sets its Y velocity.
        ghostCar = new Sprite(3, greenFlag.getY() - greenFlag.getHeight() / 2, ghostCarTextureRegion, vboManger);
        ghostCarHandler = new PhysicsHandler(ghostCar);
        ghostCar.registerUpdateHandler(ghostCarHandler);
        // the ghost car covers the distance between the flags in 60 seconds
        ghostCarVelocity = -(greenFlag.getY() - redFlag.getY() - redFlag.getHeight()) / RoadFighterConstants.TOTALRACETIME;

        // Countdown light strips are split into tiles (2 frames of lights, 3 of text) and must be
        // packed with build before load.
        countDownTexture = new BuildableBitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.NEAREST);
        countDownTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(countDownTexture, this,
                "gfx/countdown_lights.png", 2, 1);

        countDownTextTexture = new BuildableBitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.NEAREST);
        countDownText = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(countDownTextTexture, this,
                "gfx/car_countdown.png", 3, 1);

        try {
            countDownTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BuildableBitmapTextureAtlas>(0, 0, 0));
            countDownTextTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BuildableBitmapTextureAtlas>(0,
                    0, 0));
            countDownTextTexture.load();

            countDownTexture.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // The countdown is as wide as the road interior: 250 - 110 - 2 = 138 px, with height
        // scaled to keep the image's aspect ratio.
        final float countWidth = (rightWall.getX() - leftWall.getX() - leftWall.getWidth());
        final float countHeight = countWidth / countDownTextureRegion.getWidth() * countDownTextureRegion.getHeight();
        countDown = new RaceCountDown(0, 0, countWidth, countHeight, countDownTexture, 3, vboManger, countDownTextureRegion,
                this);
        // Centres a one-third-width frame in the road: x = 110 + (138 - 46) / 2 = 156. The y is
        // the screen middle plus one source tile height.
        countDown.setPosition(leftWall.getX() + ((rightWall.getX() - leftWall.getX() - leftWall.getWidth() - countWidth / 3) / 2),
                CAMERA_HEIGHT / 2 + countDownTextureRegion.getHeight());
        // The countdown text sits 50 px left of the lights and one tile height above them, drawn
        // at half scale.
        text = new AnimatedSprite(countDown.getX() - 50, countDown.getY() - countDownText.getHeight(), countDownText, vboManger);
        text.setScale(0.5f);

        // The Timer is created from a short-lived thread; task and timer are therefore null until
        // it runs, and onDestroy's cancel calls sit in a try block.
        new Thread(new Runnable() {

            @Override
            public void run() {
                task = new TimerTask() {

                    @Override
                    public void run() {
                        // Runs every 200 ms on the Timer thread and only changes state while the
                        // race is running; the engine and UI threads read the same fields without
                        // locking.
                        if (isGameRunning) {
                            // Score grows by 1 per tick, 5 per second, except during a collision.
                            if (!isCollisionRunning) {
                                score += 1;
                                ghostCar.setPosition(ghostCar.getX(), ghostCar.getY() - ghostCarMoveOffset);
                            }
                            // Fuel and the superman countdown burn together, so a driver who stays
                            // out of crashes reaches the bonus after 220 fuel ticks.
                            if (fuelInCar > 0) {
                                fuelInCar--;
                                superBomusOffset--;
                            }
                            // Below 15 fuel, about 3 s left, the warning turns on once; the audio
                            // plays only if sound is enabled, but the red HUD text follows the
                            // flag either way.
                            if ((fuelInCar < 15) && (!isFuelLowIndicationOn)) {
                                Utils.log("****Play*****fuel low sound***");
                                isFuelLowIndicationOn = true;
                                if (appState.isAudioOn()) {
                                    fuelLowPlayer.start();
                                    soundPool.playSound(SoundId.FuelLow);
                                }
                            } else if (isFuelLowIndicationOn && (fuelInCar > 15)) {
                                isFuelLowIndicationOn = false;
                                try {
                                    soundPool.pause(14);
                                    Utils.log("****Stop*****fuel low sound***");
                                    fuelLowPlayer.pause();

                                    soundPool.playSound(SoundId.Race_Engine_Low);
                                } catch (NullPointerException es) {
                                    es.printStackTrace();
                                }
                            }

                            // When the oil countdown hits 0 it rearms for 100 ticks and clears
                            // isOilBlockGenerated, so the next getRandomCar call returns the oil
                            // patch instead of a car.
                            if (oilBlockOffset <= 0) {
                                oilBlockOffset = 100;
                                isOilBlockGenerated = false;
                            } else {

                                // Every 10 ticks, about 2 s, isMoveCarOnTrack is raised for
                                // isMoveCarOnTrack() to consume once.
                                oilBlockOffset--;
                                if (moveCarOnTrackOffset <= 0) {
                                    isMoveCarOnTrack = true;
                                    moveCarOnTrackOffset = 10;
                                }
                                moveCarOnTrackOffset--;
                                // The HUD refresh is posted only on ticks that don't rearm the oil
                                // countdown. It relies on updateScoreHandler already existing,
                                // which holds because startScore runs at the info tap, before the
                                // countdown can set isGameRunning.
                                updateScoreHandler.sendEmptyMessage(0);

                            }

                        }
                    }

                };

                timer = new Timer();
                // The first tick comes after 100 ms, then ticks follow every 200 ms at a fixed
                // rate.
                timer.scheduleAtFixedRate(task, 100, 200);
            }
        }).start();

        // The finish line spans wall to wall, 140 px, and starts just above the top edge;
        // raceComplete slides it down to the player.
        final float finishWidth = rightWall.getX() - leftWall.getX();
        final float finishHeight = finishWidth / finishLineRegion.getWidth() * finishLineRegion.getHeight();
        finishLine = new Sprite(leftWall.getX(), 0 - finishHeight, finishWidth, finishHeight, finishLineRegion, vboManger);

        mScene.attachChild(finishLine);

        // superman image show
        superman = new Sprite(80 - supermanTextureRegion.getWidth() - 10, CAMERA_HEIGHT + 10, supermanTextureRegion,
                vboManger) {

            // Polls the bonus condition on every frame. When it holds, the sprite rises from below
            // the screen to above the top over 3 s while 1000 points are added and shown.
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                Utils.log("*******SuperBonusOffset ***" + superBomusOffset);
                // Both collision counters must still be 0, so any car hit, oil slide or border
                // touch in the race forfeits the bonus.
                if ((superBomusOffset <= 0) && (carColCount == 0) && (trackCollCount == 0)) {
                    superBomusOffset = Integer.MAX_VALUE;
                    Utils.log("****Show SuperMan******");
                    MoveYModifier move = new MoveYModifier(3, CAMERA_HEIGHT, 0 - getHeight());
                    score += 1000;
                    showScore(1000);
                    registerEntityModifier(move);
                    move.setAutoUnregisterWhenFinished(true);
                    soundPool.playSound(SoundId.SuperManBonus);

                }
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        mScene.attachChild(superman);

        return mScene;
    }

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {

	}

	/**
	 * Blends the tilt into the player's horizontal speed: vX = old * 0.3 + tilt * 50, clamped to
	 * ±250 px/s. For example, old 100 and tilt 2 give 30 + 100 = 130; tilt 6 gives 330, clamped to
	 * 250.
	 */
	@Override
	public void onAccelerationChanged(AccelerationData pAccelerometerData) {

        try {

            final float damping = 0.3f;
            final float sensitivity = 10f;
            float maxVelocity = 250;
            // playerHandler is null until initGame, so readings that arrive earlier end in the
            // caught NullPointerException.
            float vX = playerHandler.getVelocityX();

            vX = vX * damping + pAccelerometerData.getX() * sensitivity * 5;
            if (vX > maxVelocity) {
                vX = maxVelocity;
            } else if (vX < -maxVelocity) {
                vX = -maxVelocity;
            }

            final float accel = pAccelerometerData.getX();
            if (Math.abs(accel) < 1) {

            }
            // Only the velocity is set here; the player's update handler applies it and the car's
            // onManagedUpdate clamps the position to the borders.
            playerHandler.setVelocityX(vX);
        } catch (NullPointerException ex) {
            Utils.log("Error in onAccelerationChanged!!!!");
            ex.printStackTrace();
        }
	}

	/**
	 * Called when the countdown begins. The huge negative clock keeps the scene handler's first
	 * spawn (which needs more than 0.5 s) from firing until stopCountDown zeroes it.
	 */
	@Override
	public void startCountDown() {
		gameTimeElapsed = -1000000;
		if (text.hasParent() == false)
			mScene.attachChild(text);

	}

	/**
	 * Ends the countdown: hides the text now, detaches the countdown sprites on the update thread
	 * between frames, and restarts the race clock at 0 so the first bot car follows 0.5 s later.
	 */
	@Override
	public void stopCountDown() {

		text.setVisible(false);

		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mScene.detachChild(text);
				mScene.detachChild(countDown);
				gameTimeElapsed = 0f;
			}
		});

		// From here the timer task starts burning fuel and adding score.
		isGameRunning = true;
	}

	/**
	 * Binds the HUD TextViews and the handler that refreshes them on the main thread; called once
	 * from the info tap.
	 */
	private void startScore() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				fuelView = (TextView) findViewById(R.id.fuel);
				scoreView = (TextView) findViewById(R.id.score);
				fuelLowAnim = new ScaleAnimation(1.2f, 0.9f, 1.2f, 0.9f);
				fuelLowAnim.setDuration(300);
				fuelView.setAnimation(fuelLowAnim);

				// On each message the fuel text turns red and pulses from 1.2 to 0.9 scale while
				// the low-fuel flag is on, restarting the 300 ms animation only after the previous
				// run has ended.
				updateScoreHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						
						if(mEngine==null || mEngine.isRunning()){
						
						if (isFuelLowIndicationOn) {
							fuelView.setTextColor(Color.RED);
							if (fuelLowAnim.hasEnded())
								fuelView.startAnimation(fuelLowAnim);
						} else
							fuelView.setTextColor(Color.BLACK);
						fuelView.setText(String.valueOf(fuelInCar));
						scoreView.setText(String.valueOf(score));
						}
					}
				};
			}
		});
	    }

    /**
     * Puts the per-race counters back to their start values; it does not touch score, the timer
     * counters or the sprites.
     */
    private void startRace() {
        playerCarDamage = 0;
        fuelInCar = 150;
        crashCount = 0;
        currentGameState.setScore(0);
        currentGameState.setFinished(false);
        isFuelCarInTheGame = false;
        passedCarCount = 0;
        trackCollCount = 0;
        carColCount = 0;
    }

	private BotCar car1 = null;
	private int playerCarDamage;
	private BitmapTextureAtlas car1TextureAtalas;
	private BotCar car2 = null;
	private BitmapTextureAtlas car2TextureAtalas;
	private BotCar car3 = null;
	private BitmapTextureAtlas car3TextureAtalas;
	private BotCar car4 = null;
	private BitmapTextureAtlas car4TextureAtalas;
	private BotCar car5 = null;
	private BitmapTextureAtlas car5TextureAtalas;
	/**
	 * Runs once per frame on the engine update thread and drives the race. It handles game end,
	 * then the ghost car reaching the red flag, then the timed launch of bot cars, then at most
	 * one collision check per frame.
	 */
	IUpdateHandler sceneUpdateHandler = new IUpdateHandler() {

		// Set by the slide helpers just before slideCarInDirection reads it, so the two calls must
		// stay in that order.
		private float slideDistance = 0;

		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			// While the game is finished this calls gameOver, which unregisters this handler and
			// finishes the activity.
			if (isGameFinished) {
				gameOver();
				return;
			}

			// The ghost car passing the middle of the red flag means time is up; the handler
			// removes itself so raceComplete runs once.
			if (ghostCar.getY() < (redFlag.getY() + redFlag.getHeight() / 2)) {
				raceComplete();
				mScene.unregisterUpdateHandler(this);
				return;
			}

			gameTimeElapsed += pSecondsElapsed;
			// totalBotCar steps through 0, 1, 2, each step launching one car once the clock passes
			// 0.5, 1.3 or 2.1 s. After a crash handlerCarCollision resets both, so the sequence
			// replays.
			switch (totalBotCar) {
                case 0:
                    if (gameTimeElapsed > 0.5) {
                        // Rebases the clock into (0.5, 1.0]: for example 0.62 stays 0.62, and a
                        // late frame at 1.1 becomes 0.1 + 0.5 = 0.6, so car2 and car3 still follow
                        // with their spacing.
                        gameTimeElapsed = (gameTimeElapsed % .5f) + .5f;
                        soundPool.playSound(SoundId.Race_Engine_Low);
                        totalBotCar++;
                        updateCar((byte) 1);
                        car1.startCar();
                        bgSprite1.start();
                        bgSprite2.start();
                        bgSprite3.start();
                        // Steering is enabled here and disabled after a slide, so the player can't
                        // move while crashed.
                        enableAccelerationSensor(RoadFighter.this);

                        playerCar.setRotation(0.0001f);
                        // Clears the previous crash's explosion before the player is put back at
                        // the centre x 175 with no speed.
                        removeExplosion();

                        playerCar.setPosition(175f, playerCar.getY());
                        playerHandler.setVelocity(0);
                        // Restarts the ghost car, which handlerCarCollision stopped, so the race
                        // clock only advances while driving.
                        ghostCarHandler.setVelocityY(ghostCarVelocity);

                        isCollisionRunning = false;

                    }
                    break;

                case 1:
                    if (gameTimeElapsed > 1.3f) {
                        totalBotCar++;
                        updateCar((byte) 2);
                        car2.startCar();
                    }
                    break;
                case 2:
                    if (gameTimeElapsed > 2.1f) {
                        totalBotCar++;
                        updateCar((byte) 3);
                        car3.startCar();
                    }
                    break;
                default:
                    break;
            }

            // The chain checks cars in order 1 to 5 and then the oil patch; only the first hit in
            // a frame is handled. A normal car triggers a crash, which reverses the other four
            // cars and slides the player. A bonus car adds fuel up to 150, disappears and scores.
            if (!isCollisionRunning) {
                if (car1.isVisible() && playerCar.collidesWith(car1)) {
                    if (!car1.isBonusCar()) {
                        handlerCarCollision(false);
                        car2.toggleVelocity();
                        car3.toggleVelocity();
                        car4.toggleVelocity();
                        car5.toggleVelocity();
                        slideCarForCollisionWith(car1);

                    } else {
                        // Fuel is capped at 150, the same value as a full tank, so a bonus near
                        // full is partly wasted.
                        fuelInCar += FuelOnFuelCarCollision;
                        if (fuelInCar > 150)
                            fuelInCar = 150;
                        car1.setVisible(false);
                        soundPool.playSound(SoundId.BonusCar);
                        showScore(RoadFighterConstants.ScoreOnFuelCarCollision);
                        score += RoadFighterConstants.ScoreOnFuelCarCollision;

                    }

                } else if (car2.isVisible() && playerCar.collidesWith(car2)) {
                    if (!car2.isBonusCar()) {

                        handlerCarCollision(false);
                        car1.toggleVelocity();
                        car3.toggleVelocity();
                        car4.toggleVelocity();
                        car5.toggleVelocity();
                        slideCarForCollisionWith(car2);

                    } else {
                        fuelInCar += FuelOnFuelCarCollision;
                        if (fuelInCar > 150)
                            fuelInCar = 150;
                        car2.setVisible(false);
                        try {
                            soundPool.playSound(SoundId.BonusCar);
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                        showScore(RoadFighterConstants.ScoreOnFuelCarCollision);
                        score += RoadFighterConstants.ScoreOnFuelCarCollision;
                    }
                } else if (car3.isVisible() && playerCar.collidesWith(car3)) {
                    if (!car3.isBonusCar()) {
                        handlerCarCollision(false);
                        car1.toggleVelocity();
                        car2.toggleVelocity();
                        car4.toggleVelocity();
                        car5.toggleVelocity();
                        slideCarForCollisionWith(car3);
                    } else {
                        fuelInCar += FuelOnFuelCarCollision;
                        if (fuelInCar > 150)
                            fuelInCar = 150;
                        car3.setVisible(false);
                        soundPool.playSound(SoundId.BonusCar);
                        showScore(RoadFighterConstants.ScoreOnFuelCarCollision);
                        score += RoadFighterConstants.ScoreOnFuelCarCollision;
                    }
                } else if (car4.isVisible() && playerCar.collidesWith(car4)) {
                    if (!car4.isBonusCar()) {
                        handlerCarCollision(false);
                        car1.toggleVelocity();
                        car2.toggleVelocity();
                        car3.toggleVelocity();
                        car5.toggleVelocity();
                        slideCarForCollisionWith(car4);
                    } else {
                        // car4 and car5 bonus cars add 100 fuel, not FuelOnFuelCarCollision; the
                        // 150 cap still applies.
                        fuelInCar += 100;
                        if (fuelInCar > 150)
                            fuelInCar = 150;
                        car4.setVisible(false);
                        soundPool.playSound(SoundId.BonusCar);
                        showScore(RoadFighterConstants.ScoreOnFuelCarCollision);
                        score += RoadFighterConstants.ScoreOnFuelCarCollision;
                    }
                } else if (car5.isVisible() && playerCar.collidesWith(car5)) {
                    if (!car5.isBonusCar()) {
                        handlerCarCollision(false);
                        car1.toggleVelocity();
                        car2.toggleVelocity();
                        car3.toggleVelocity();
                        car4.toggleVelocity();
                        slideCarForCollisionWith(car5);
                    } else {
                        fuelInCar += 100;
                        if (fuelInCar > 150)
                            fuelInCar = 150;
                        car5.setVisible(false);
                        soundPool.playSound(SoundId.BonusCar);
                        showScore(RoadFighterConstants.ScoreOnFuelCarCollision);
                        score += RoadFighterConstants.ScoreOnFuelCarCollision;
                    }
				}

				else if (oilBlock.collidesWith(playerCar)) {
					// Hitting the oil patch counts as a crash as well: score penalty, scrolling
					// stopped, other cars reversed, then a slide away from the patch's centre.
					handlerCarCollision(false);
					car1.toggleVelocity();
					car2.toggleVelocity();
					car3.toggleVelocity();
					car4.toggleVelocity();
					car5.toggleVelocity();
					slideCarForCollisionWithOilSpillage();
				}
			}
		}

		// Picks the slide side by comparing the player's left edge with the oil patch's centre and
		// sets slideDistance to the room left on that side.
		private void slideCarForCollisionWithOilSpillage() {

			int slideDirection = 0;
			float collPoint = oilBlock.getX() + oilBlock.getWidth() / 2;
			float myPos = playerCar.getX();
			if (myPos > collPoint) { // slide right

				slideDirection = 1;

				// Right slide: the gap to the right wall minus the car width and 9 px of margin.
				// For example, with the wall at 250, x 180 and width 30: 250 - 4 - 180 - 30 - 5 =
				// 31.
				slideDistance = rightWall.getX() - 4 - (myPos) - playerCar.getWidth() - 5;
			} else if (myPos <= collPoint) { // slide left
				slideDirection = -1;
				// Left slide: from the player's x back to the inner edge of the left wall (112),
				// less half the car width.
				slideDistance = (float) (playerCar.getX() - leftWall.getX() - leftWall.getWidth() - playerCar.getWidth() * 0.5);

			}

			slideCarInDirection(slideDirection);
		}

		// Same slide choice as for the oil patch, but comparing left edges. The struck car is also
		// knocked 150 px up the screen over 0.5 s; it stops while moving and reverses its velocity
		// when the move ends.
		private void slideCarForCollisionWith(final BotCar otherCar) {
			// Counts car crashes, and a non-zero count rules out the superman bonus.
			carColCount++;
			int slideDirection = 0;
			float collPoint = otherCar.getX();
			float myPos = playerCar.getX();
			if (myPos > collPoint) { // slide right

				slideDirection = 1;

				slideDistance = rightWall.getX() - 4 - (myPos) - playerCar.getWidth() - 5;
			} else if (myPos <= collPoint) { // slide left
				slideDirection = -1;
				slideDistance = (float) (playerCar.getX() - leftWall.getX() - leftWall.getWidth() - playerCar.getWidth() * 0.5);

			}

			slideCarInDirection(slideDirection);

			MoveYModifier moveUp = new MoveYModifier(0.5f, otherCar.getY(), otherCar.getY() - 150);
			moveUp.addModifierListener(new IModifier.IModifierListener<IEntity>() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					otherCar.stop();

				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					otherCar.toggleVelocity();
				}
			});
			moveUp.setAutoUnregisterWhenFinished(true);
			otherCar.registerEntityModifier(moveUp);

		}

		// Slides and spins the player to x + direction * slideDistance. Duration is slideDistance
		// / 133 s and spin is 90° per second of slide, against the direction of travel; for
		// example, 133 px takes 1 s and turns 90°.
		private void slideCarInDirection(int direction) {
			float endPos = playerCar.getX() + direction * slideDistance;
			// time taken for the slide, in seconds
			float duration = slideDistance / 133;
			final float angle = (duration) * 90;
			RotationByModifier rotateAction = new RotationByModifier(duration, direction * -1 * angle);
			MoveXModifier moveAction = new MoveXModifier(duration, playerCar.getX(), endPos);
			final ParallelEntityModifier move = new ParallelEntityModifier(rotateAction, moveAction);
			move.setAutoUnregisterWhenFinished(true);
			// At the start, collisions and timer scoring freeze and the slide sound plays. When
			// the slide ends the car takes 100 damage, steering is disabled and the car explodes,
			// and isCollisionRunning stays true until the scene handler relaunches car1.
			move.addModifierListener(new IModifier.IModifierListener<IEntity>() {

				private float DamageOnCarCollision = 100;

				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					isCollisionRunning = true;
					soundPool.playSound(SoundId.Car_Slide);
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

					playerCarDamage += DamageOnCarCollision;
					disableAccelerationSensor();
					explodeCar();
					playerHandler.setVelocity(0);
					isCollisionRunning = true;
					soundPool.pauseSound(SoundId.Car_Slide);

				}
			});
			playerCar.registerEntityModifier(move);
		}
	};

	/**
	 * Race clock in seconds, fed by frame time. It is set to large negative values to hold off
	 * spawning and to 100000 at the end so every spawn threshold is already passed.
	 */
	private float gameTimeElapsed = 0;
	private boolean isFuelCarInTheGame;

	/**
	 * How many of the timed launches (car1 to car3) have happened since the race started or the
	 * last crash.
	 */
	private int totalBotCar = 0;
	/**
	 * Countdown in getRandomCar calls until the next bonus car; -1 means none is scheduled.
	 */
	private int fuelCarOffset = -1;
	/**
	 * Starts true so the getRandomCar calls in initGame, made before oilBlock exists, never take
	 * the oil branch; the timer clears it to arm a patch.
	 */
	private boolean isOilBlockGenerated = true;

	/**
	 * Builds the race entities: the player car with border handling, five bot cars with random
	 * images, the walls, the oil patch and the physics world. It also registers the per-frame
	 * scene handler, so collision checks begin only after this call.
	 */
	@Override
	public void initGame() {
		mScene.attachChild(ghostCar);
		isCollisionRunning = false;

		BitmapTextureAtlas playerCarAtlas = new BitmapTextureAtlas(getTextureManager(), 100, 100);

		TextureRegion playerCarTextureRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(playerCarAtlas, this, "gfx/Red_Car.png", 0, 0);
		getTextureManager().loadTexture(playerCarAtlas);
		// The player starts at x 175, near the road centre, 60 px above the bottom.
		playerCar = new Player(175f, CAMERA_HEIGHT - 60, playerCarTextureRegion.getWidth(), playerCarTextureRegion
                .getHeight(), playerCarTextureRegion, vboManger) {

			// Plays the collision sound and pushes the car 25 px back onto the road over 0.1 s,
			// right after a left-border hit and left after a right-border hit, then stops it.
			private void bouncePlayer(boolean isLeft) {

				// Play default collision sound
				try {
					soundPool.playSound(SoundId.Car_Collision);
				} catch (NullPointerException ex) {
					ex.printStackTrace();
				}

				float x = this.getX();

				int bounceOffset = 25;

				bounceOffset = bounceOffset * (isLeft ? 1 : -1);
				MoveXModifier bounce = new MoveXModifier(0.1f, x, bounceOffset + x);
				bounce.setAutoUnregisterWhenFinished(true);
				this.registerEntityModifier(bounce);
				playerHandler.setVelocity(0);
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				super.onManagedUpdate(pSecondsElapsed);
				// Checked every frame; running out of fuel ends the race through isGameFinished,
				// which the scene handler turns into gameOver.
				if (fuelInCar <= 0) {
					endRaceOnFuelOver();
				}
				// The allowed span for the car's left edge is 110 to 230; crossing either end
				// clamps it back, costs 30 points (floored at 0), adds border damage and counts a
				// track collision.
				float leftX = 110f;
				float rightX = 230f;

				// Player collision with the road borders
				float x = getX();
				if (x < leftX) {
					playerCarDamage += DamageOnTrackCollision;

					setPosition(leftX, getY());
					bouncePlayer(true);
					playerHandler.setVelocity(0);
					score += LossOnTrackCollision;
					if (score < 0)
						score = 0;
					trackCollCount++;

				} else if (x > rightX) {
					playerCarDamage += DamageOnTrackCollision;
					setPosition(rightX, getY());
					playerHandler.setVelocity(0);
					bouncePlayer(false);
					score += LossOnTrackCollision;
					if (score < 0)
						score = 0;
					trackCollCount++;
				}

			}
		};
		// The PhysicsHandler applies the velocity set by the accelerometer and the bounce code;
		// the car is moved by it, not by the Box2D body.
		playerHandler = new PhysicsHandler(playerCar);
		playerCar.registerUpdateHandler(playerHandler);
		mScene.attachChild(playerCar);

		// Each bot car gets its own 100 by 100 atlas so updateCar can later swap that car's image
		// without affecting the others.
		car1TextureAtalas = new BitmapTextureAtlas(getTextureManager(), 100, 100);
		getTextureManager().loadTexture(car1TextureAtalas);
		String botCarRes = getRandomCar();
		TextureRegion botCarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(car1TextureAtalas, this, botCarRes, 0,
				0);
		car1 = new BotCar(175f, 0f, botCarTextureRegion.getWidth(), botCarTextureRegion.getHeight(), botCarTextureRegion, vboManger,
				(byte) 1, this);
		// The bonus flag follows the chosen asset's path, the same test updateCar uses.
		if (botCarRes.contains("Bonus_Car"))
			car1.setBonusCar();
		mScene.attachChild(car1);

		botCarRes = getRandomCar();
		car2TextureAtalas = new BitmapTextureAtlas(getTextureManager(), 100, 100);
		getTextureManager().loadTexture(car2TextureAtalas);
		botCarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(car2TextureAtalas, this, botCarRes, 0, 0);
		car2 = new BotCar(175f, 0f, botCarTextureRegion.getWidth(), botCarTextureRegion.getHeight(), botCarTextureRegion, vboManger,
				(byte) 2, this);
		if (botCarRes.contains("Bonus_Car"))
			car2.setBonusCar();
		mScene.attachChild(car2);

		botCarRes = getRandomCar();
		car3TextureAtalas = new BitmapTextureAtlas(getTextureManager(), 100, 100);
		getTextureManager().loadTexture(car3TextureAtalas);
		botCarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(car3TextureAtalas, this, botCarRes, 0, 0);
		car3 = new BotCar(175f, 0f, botCarTextureRegion.getWidth(), botCarTextureRegion.getHeight(), botCarTextureRegion, vboManger,
				(byte) 3, this);
		if (botCarRes.contains("Bonus_Car"))
			car3.setBonusCar();
		mScene.attachChild(car3);

		botCarRes = getRandomCar();
		car4TextureAtalas = new BitmapTextureAtlas(getTextureManager(), 100, 100);
		getTextureManager().loadTexture(car4TextureAtalas);
		botCarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(car4TextureAtalas, this, botCarRes, 0, 0);
		car4 = new BotCar(175f, 0f, botCarTextureRegion.getWidth(), botCarTextureRegion.getHeight(), botCarTextureRegion, vboManger,
				(byte) 4, this);
		if (botCarRes.contains("Bonus_Car"))
			car4.setBonusCar();
		mScene.attachChild(car4);

		botCarRes = getRandomCar();
		car5TextureAtalas = new BitmapTextureAtlas(getTextureManager(), 100, 100);
		getTextureManager().loadTexture(car5TextureAtalas);
		botCarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(car5TextureAtalas, this, botCarRes, 0, 0);
		car5 = new BotCar(175f, 0f, botCarTextureRegion.getWidth(), botCarTextureRegion.getHeight(), botCarTextureRegion, vboManger,
				(byte) 5, this);
		if (botCarRes.contains("Bonus_Car"))
			car5.setBonusCar();
		mScene.attachChild(car5);

		// From this point the scene handler runs every frame and expects all five cars and the oil
		// block to exist.
		mScene.registerUpdateHandler(sceneUpdateHandler);

		// Physics - Initialize PhysicsWorld with Gravity (Vector + sleep
		// capability)

		mPhysicsWorld = new PhysicsWorld(new Vector2(16, 0), true);

		// Gravity points along +x, and the walls get static box bodies while the player gets a
		// dynamic one.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1, .5f, .5f);

		// Create physics box for walls - Fixed as static body. Can not be moved
		// later.
		PhysicsFactory.createBoxBody(mPhysicsWorld, leftWall, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, rightWall, BodyDef.BodyType.StaticBody, wallFixtureDef);

		carBody = PhysicsFactory.createBoxBody(mPhysicsWorld, playerCar, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1,
				.5f, .5f));

		mScene.attachChild(leftWall);
		mScene.attachChild(rightWall);

		// One shared oil patch, hidden until the first patch is armed; updateCar moves it to the
		// replaced car's position.
		oilBlock = new OilBlock(0, 0);
		oilBlock.setVisible(false);
		mScene.attachChild(oilBlock);
        // Registering the world makes the engine step it each frame.
        mScene.registerUpdateHandler(mPhysicsWorld);
    }

	/**
	 * Ends the race by fuel or by the finish path: it flags the game finished so the scene handler
	 * calls gameOver on its next frame, tells the backgrounds to finish, and reverses the bot
	 * cars.
	 */
	private void endRaceOnFuelOver() {
		isGameFinished = true;

		bgSprite1.finishRace();
		bgSprite2.finishRace();
		bgSprite3.finishRace();

		car1.toggleVelocity();
		car2.toggleVelocity();
		car3.toggleVelocity();
		car4.toggleVelocity();
		car5.toggleVelocity();

		// Puts the clock beyond every spawn threshold.
		gameTimeElapsed = 100000;
	}

	public void setIsGameFinished() {
		isGameFinished = true;
	}

	/**
	 * Plays the win sound, saves the score and slides the finish line down to the player at 300
	 * px/s. For example, from -50 to 420 takes (420 + 50) / 300 ≈ 1.57 s. When the slide ends the
	 * race is closed through endRaceOnFuelOver and gameOver.
	 */
	private void raceComplete() {
		appState.playWinSound();
		Utils.log("race Finished called" + ghostCar.getY() + "  RED" + redFlag.getY());
		final MoveYModifier move = new MoveYModifier((playerCar.getY() - finishLine.getY()) / 300, finishLine.getY(),
                playerCar.getY());
        finishLine.registerEntityModifier(move);

        move.addModifierListener(new IModifier.IModifierListener<IEntity>() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                // All bot cars stop as soon as the finish line starts moving.
                car1.stop();
                car2.stop();
                car3.stop();
                car4.stop();
                car5.stop();
                gameTimeElapsed = 100000;
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

                endRaceOnFuelOver();
                gameOver();

            }
        });

        // Stores this race's score and raises the top score if this race beat it; gameOver repeats
        // the same write with the score it sees then.
        GamePreference pref = new GamePreference(this);
        pref.setTotalRoadFighterScore(score); //Score for Roadfighter
        if (pref.getTopScore() < score) {
            pref.setTopScore(score);
        }

    }

    public void gameOver() { // called when the game ends, e.g. fuel finished or race completed

		GamePreference pref = new GamePreference(this);
		pref.setTotalRoadFighterScore(score);

		if (pref.getTopScore() < score) {
			pref.setTopScore(score);
		}

        // The handler is unregistered before finishing so later frames don't call gameOver again;
        // the result screen reads the saved score.
        mScene.unregisterUpdateHandler(sceneUpdateHandler);
        finish();
        Intent i = new Intent(RoadFighter.this, RoadFighterResult.class);
        startActivity(i);
    }

	/**
	 * Applies a crash unless one is already in progress or the game is over. It takes 50 points
	 * (floored at 0), freezes the road, the ghost car and the engine sound, and rewinds the spawn
	 * sequence.
	 */
	void handlerCarCollision(boolean isWallCollision) {
		if (!isCollisionRunning && !isGameFinished) {
			if (isWallCollision && collisionCountWithWalls == 0) {
				// fuel credit
                fuelInCar += 30;
                if (fuelInCar < 0)
                    fuelInCar = 0;
            } else {
                showScore(LossOnCarCollision);
                score += LossOnCarCollision;
                if (score < 0)
                    score = 0;
                bgSprite1.stop();
                bgSprite2.stop();
                bgSprite3.stop();
                ghostCarHandler.setVelocityY(0);
                soundPool.pauseSound(SoundId.Race_Engine_Low);
                isCollisionRunning = true;
                // With the clock at -1.8 and the count at 0, car1 relaunches and the road restarts
                // once 2.3 s have passed, since -1.8 + 2.3 = 0.5.
                gameTimeElapsed = -1.8f;
                totalBotCar = 0;
            }
            // Counted for every accepted crash, wall or car, so any crash rules out the superman
            // bonus.
            trackCollCount++;
        }

    }

    private boolean getFuelCar() { // decides whether the next bot car is a fuel (bonus) car
        boolean result = true;
        // When the countdown reaches 0 this call returns true, making this slot a bonus car, and
        // the schedule is cleared so the next call draws a new delay.
        if (fuelCarOffset == 0) {
            isFuelCarInTheGame = false;
            fuelCarOffset = -1;
        } else {
            if (!isFuelCarInTheGame) {
                Random r = new Random();
                // The result of the double modulo is 0 to 7, so the delay is 3 to 10 calls. For
                // example, a draw of 3 yields false, false, false and then a bonus car on the
                // fourth call, because getRandomCar decrements after each false.
                fuelCarOffset = r.nextInt(100) % (r.nextInt(50) + 1) % 8 + 3; // calculate next fuel car
                isFuelCarInTheGame = true;
            }
            result = false;
        }

        return result;
    }

    private String getRandomCar() { // picks the asset of the next bot car

        String randomCar = null;
        // An armed oil patch takes priority over everything; it also pushes any pending bonus car
        // 2 calls later.
        if (!isOilBlockGenerated) {
            oilBlock.setVisible(true);
            isOilBlockGenerated = true;
            fuelCarOffset += 2;
            Utils.log(" Oil Blocker generated");
            randomCar = "gfx/Oil_Block.png";
            return randomCar;
        } else if (getFuelCar() == false) {
            // Counts down the bonus schedule; at 0 the next getFuelCar call returns true.
            if (fuelCarOffset > 0)
                fuelCarOffset--;
            final Random r = new Random();
            // Gives 0 to 4, weighted toward low values by the chained modulo; red maps to 0, blue
            // to 1 and 4, purple to 2 and 3.
            int rand = (r.nextInt(100) % (r.nextInt(50) + 1) % 5);
            Utils.log(" Random Key " + rand);
            switch (rand) {
                case 0:
                    randomCar = "gfx/Red_Car.png";
                    break;
                case 1:
                    randomCar = "gfx/Blue_Car.png";
                    break;
                case 2:
                    randomCar = "gfx/Purple_Car.png";
                    break;
                case 3:
                    randomCar = "gfx/Purple_Car.png";
                    break;
                case 4:
                    randomCar = "gfx/Blue_Car.png";
                    break;
            }

        } else {
            randomCar = "gfx/Bonus_Car.png";
        }

        return randomCar;

    }

	/**
	 * Gives the bot car with this id a new random role and image; the id must be 1 to 5. A bonus
	 * or normal car gets its image redrawn, and an oil result hides the car and shows the shared
	 * oil patch at its position.
	 */
	public void updateCar(byte carId) {
		String carRes = getRandomCar();
		switch (carId) {
		case 1:
			if (carRes.contains("Bonus_Car"))
				car1.setBonusCar();
			else if (carRes.contains("Oil_Block"))
				car1.setOilBlock();
			else
				car1.resetIsBonusCar();
			if (!car1.isOilBlock()) {
				// The new image is loaded into the same atlas at (0,0), the spot the car's region
				// already maps, so the sprite shows it without a new region.
				car1TextureAtalas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(car1TextureAtalas, this, carRes, 0, 0);
			} else {
				car1.setVisible(false);
				oilBlock.setVisible(true);
				oilBlock.setPosition(car1);
			}
			break;
		case 2:
			if (carRes.contains("Bonus_Car"))
				car2.setBonusCar();
			else if (carRes.contains("Oil_Block"))
				car2.setOilBlock();
			else
				car2.resetIsBonusCar();
			if (!car2.isOilBlock()) {
				car2TextureAtalas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(car2TextureAtalas, this, carRes, 0, 0);
			} else {
				car2.setVisible(false);
				oilBlock.setVisible(true);
				oilBlock.setPosition(car2);
			}
			break;
		case 3:
			if (carRes.contains("Bonus_Car"))
				car3.setBonusCar();
			else if (carRes.contains("Oil_Block"))
				car3.setOilBlock();
			else
				car3.resetIsBonusCar();
			if (!car3.isOilBlock()) {
				car3TextureAtalas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(car3TextureAtalas, this, carRes, 0, 0);
			} else {
				car3.setVisible(false);
				oilBlock.setVisible(true);
				oilBlock.setPosition(car3);
			}
			break;
		case 4:
			if (carRes.contains("Bonus_Car"))
				car4.setBonusCar();
			else if (carRes.contains("Oil_Block"))
				car4.setOilBlock();
			else
				car4.resetIsBonusCar();
			if (!car4.isOilBlock()) {
				car4TextureAtalas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(car4TextureAtalas, this, carRes, 0, 0);
			} else {
				car4.setVisible(false);
				oilBlock.setVisible(true);
				oilBlock.setPosition(car4);
			}
			break;
		case 5:
			if (carRes.contains("Bonus_Car"))
				car5.setBonusCar();
			else if (carRes.contains("Oil_Block"))
				car5.setOilBlock();
			else
				car5.resetIsBonusCar();
			if (!car5.isOilBlock()) {
				car5TextureAtalas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(car5TextureAtalas, this, carRes, 0, 0);
			} else {
				car5.setVisible(false);
				oilBlock.setVisible(true);
				oilBlock.setPosition(car5);
			}
			break;

		}

	}
	private SpriteParticleSystem particleSystem = null;

	/**
	 * Plays the destroy sound and attaches a particle burst at the player's position. The system
	 * keeps emitting until removeExplosion detaches it when car1 is next launched.
	 */
	private void explodeCar() {
		try {
			soundPool.playSound(SoundId.Car_Destroy);
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
		CircleParticleEmitter particleEmitter = new CircleParticleEmitter(playerCar.getX(), playerCar.getY(), 8);

		// Emits 25 particles per second from a circle of radius 8, with at most 360 alive.
		particleSystem = new SpriteParticleSystem(particleEmitter, 25f, 25f, 360, explosionTextureRegion, getVertexBufferObjectManager());

		particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1f, 0.0f, 0.0f));
		particleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.0f));
		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GL10.GL_SRC_ALPHA, GL10.GL_ONE));
		// Particles drift slightly sideways and rise at 10 to 20 px/s, and each expires after 1.85
		// s.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-2, +2, -20, -10));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.85f));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 10, 1.00f, 2.0f));

		// Colour goes red, then yellow, then toward white, while alpha fades in over the first
		// second and back out by 1.75 s.
		particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(0, 3, 1.0f, 1.0f, 0.0f, 0.5f, 0, 0));
		particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(1, 1.75f, 1.0f, 1.0f, 0.5f, 1.0f, 0, 1));

		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0, 1));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(1, 1.75f, 1, 0));

		mScene.attachChild(particleSystem);

	}

	/**
	 * Detaches the last explosion, if one was made; the field keeps its reference, so a second
	 * call detaches again.
	 */
	private void removeExplosion() {
		if (particleSystem != null)
			mScene.detachChild(particleSystem);

	}

	private int moveCarOnTrackOffset = 10;
	private boolean isMoveCarOnTrack = false;

	/**
	 * Returns true at most once per flag raise: a true read clears the flag, and the timer raises
	 * it again every 10 ticks.
	 */
	public boolean isMoveCarOnTrack() {
		boolean ret = true;
		if (isMoveCarOnTrack) {
			isMoveCarOnTrack = !isMoveCarOnTrack;
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * Pausing stops the engine and sounds. soundPool may still be null if the loader thread hasn't
	 * run, hence the caught NullPointerException.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		try {
			soundPool.autoPause();
			mEngine.stop();
		} catch (NullPointerException ex) {
			Utils.log("Exception in On resume....");
			ex.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		try {
			mEngine.start();
			soundPool.autoResume();
		} catch (NullPointerException ex) {
			Utils.log("Exception in On resume....");
			ex.printStackTrace();
		}
	}

	private BitmapTextureAtlas blockTexture = null;
	private TextureRegion blockTextureRegion = null;

	/**
	 * The oil patch sprite moves down the screen at 200 px/s through its own PhysicsHandler and
	 * hides itself once its top passes the bottom edge.
	 */
	class OilBlock extends Sprite {

		PhysicsHandler mPhysicsHandler = null;

		public OilBlock(float pX, float pY) {
			super(pX, pY, blockTextureRegion, vboManger);
			mPhysicsHandler = new PhysicsHandler(this);
			mPhysicsHandler.setVelocityY(200);
			registerUpdateHandler(mPhysicsHandler);
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			super.onManagedUpdate(pSecondsElapsed);
			// It is only hidden, not stopped; it keeps moving until updateCar moves and shows it
			// again.
			if (getY() > CAMERA_HEIGHT)
				setVisible(false);
		}

		public void stop() {
			mPhysicsHandler.setVelocity(0);
		}

		public void start() {
			mPhysicsHandler.setVelocityY(200);

		}

	}

	/**
	 * Hold isGameRunning and isCollisionRunning from just before onStop, so onRestart can restore
	 * them exactly.
	 */
	private boolean gameRunningAtStop = false;
	private boolean collisionRunningAtStop = false;

	/**
	 * Clearing isGameRunning and setting isCollisionRunning freeze the timer's logic while the
	 * engine and sounds are paused. onRestart puts the flags back; the sounds and timer are shut
	 * down in onDestroy.
	 */
	@Override
	protected void onStop() {

		// The low-fuel track is paused here; onRestart starts it again if the warning is still on.
		super.onStop();
		try {
			if (fuelLowPlayer.isPlaying())
				fuelLowPlayer.pause();

			try {
			gameRunningAtStop = isGameRunning;
			collisionRunningAtStop = isCollisionRunning;
			isGameRunning=false;
			isCollisionRunning = true;
			
				mEngine.stop();
				soundPool.autoPause();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Restores the timer gates saved in onStop; the engine restarts in onResume.
		isGameRunning = gameRunningAtStop;
		isCollisionRunning = collisionRunningAtStop;
		if (isFuelLowIndicationOn && appState.isAudioOn())
			fuelLowPlayer.start();
	}

	/**
	 * Releases the audio, resets the sound pool on a worker thread and cancels the timer. Each
	 * step is inside the try, so a failure in one, such as a null timer, skips the steps after it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			fuelLowPlayer.release();

			try {
				soundPool.release();
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			new Thread(new Runnable() {

				@Override
				public void run() {
					soundPool.reset();
				}
			}).start();

			// Cancelling the timer stops future ticks; a tick already running still finishes.
			timer.cancel();
			task.cancel();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		timer = null;
		task = null;
	}

	/**
	 * Pause opens a non-cancelable exit dialog; info starts the whole race.
	 */
	@Override
	public void onClick(View v) {
			if (v.getId() == R.id.pause) {
				Utils.log("Pause Clicked******");
				// The engine stops first so nothing moves while the dialog is up.
				mEngine.stop();
				// The timer's logic waits while the dialog is open; cancel restores the state from
				// before the pause, so a race that hasn't started stays stopped.
				final boolean wasGameRunning = isGameRunning;
				isGameRunning = false;

				// Write on exit alertbox
				AlertDialog.Builder alert = new AlertDialog.Builder(this);

				alert.setCancelable(false);

				LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View alertView = inflate.inflate(R.layout.exit_popup, null);
				alert.setView(alertView);
				final AlertDialog alertDialog = alert.create();
				// OK reverses the bot cars, closes the dialog and always finishes the activity
				// through the finally block, without opening the result screen.
				alertView.findViewById(R.id.ok).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								try {
									alertDialog.cancel();

									car1.toggleVelocity();
									car2.toggleVelocity();
									car3.toggleVelocity();
									car4.toggleVelocity();
									car5.toggleVelocity();
								} catch (Exception ex) {
									ex.printStackTrace();
								} finally {
									finish();
								}
							}

						});
				alertDialog.show();

				// Cancel restores the running flag saved before the dialog and restarts the
				// engine.
				alertView.findViewById(R.id.cancel).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								alertDialog.cancel();
								isGameRunning=wasGameRunning;
								v.setTag(0);
								mEngine.start();

							}

						});

			} else if (v.getId() == R.id.info) {
				// The info view is hidden so the race can only be started once.
				v.setVisibility(View.GONE);
				mEngine.start();
				// Starts the engine, shows the countdown lights, animates the countdown text at
				// 1000 ms per frame and binds the HUD; the countdown's callbacks then build and
				// start the race.
				mScene.attachChild(countDown);
				text.animate(1000);
				startScore();
			}
	}

	/**
	 * The back button is ignored; the pause dialog is the way out of a race.
	 */
	@Override
	public void onBackPressed() {
	}
}

/*
 * Runs the add-soda step as an AndEngine scene whose stages are driven by touch handlers and a few
 * shared int counters. createAddSodaScene must run first: it loads three tiled regions, resets the
 * counters and builds the background, machine, hidden flavor menu, next arrow and hidden quit
 * dialog. Pressing the switch fills the glass with bubbles, and the arrow then opens the menu. A
 * flavor pick pours in three timed steps, the arrow brings in a straw, and dragging it over five
 * hidden targets in order fades the color in before the arrow leaves for the decorating scene.
 * NextValue, switchesValue, fallFlavorValue and collideValue record each stage's progress, and
 * one-shot TimerHandlers advance them.
 */
package com.pelvaTra.soft.drink.maker.scene;

import com.pelvaTra.soft.drink.maker.manager.ResourceManager;
import com.pelvaTra.soft.drink.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class AddSodaScene extends Scene {
    /**
     * Set to the scene most recently built by createAddSodaScene; it stays null until that runs,
     * so getInstance callers must come after it.
     */
    static AddSodaScene instance;
    /**
     * Quit dialog pieces: a full-screen overlay, the box inside it and its two buttons, all built
     * by dialog and kept hidden until appearDialog.
     */
    AnimatedSprite transImg, dialog, yesButton, noButton;
    /**
     * Holds the stirMixing argument, 1 to 6 for the six flavor buttons.
     */
    int flavorNumber;

    /**
     * Every handler uses the sprites and regions made here, so this must run before anything else
     * on the scene. Bg is attached first so it draws beneath the machine, arrow and other sprites
     * attached to the scene after it.
     */
    public void createAddSodaScene() {
        ResourceManager.getInstance().activity.admobInterstitial();
        // With front-to-back traversal the most recently registered touch area is tried first, and
        // the first handler returning true stops the search; every handler here returns true.
        setOnAreaTouchTraversalFrontToBack();
        addSodaRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_addSoda/", "addSoda_tps.xml", new int[1], 21);
        selectFlavorRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_addSoda/", "selectFlavor_tps.xml", new int[1], 99);
        dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
        instance = this;
        // Counters restart at 0 so a rebuilt scene begins with the switch pouring soda and the
        // arrow in its first stage.
        switchesValue = 0;
        fallFlavorValue = 0;
        NextValue = 0;
        collideValue = 0;

        Bg();
        MachineSprites();
        SelectFlavor();
        nextArrow();
        dialog();
    }

    public static AddSodaScene getInstance() {
        return instance;
    }

    AnimatedSprite Bg;

    private void Bg() {
        Bg = new AnimatedSprite(0, 0, 480, 800, addSodaRegion, ResMgr().vbom);
        attachChild(Bg);
        // new int[1] is the one-element array {0}, so the background shows frame 0 with a
        // one-millisecond duration; the same pattern shows single still frames throughout.
        Bg.animate(new long[]{1}, new int[1]);
    }

    AnimatedSprite next_arrow;


    /**
     * Builds the quit dialog on the activity's HUD rather than the scene; the overlay and box
     * start at scale 0 and no touch areas are registered here, so nothing responds until
     * appearDialog runs.
     */
    private void dialog() {

        transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {

                }
                // Returning true on every event lets the overlay swallow touches that reach it, so
                // areas registered before it don't react while the dialog is up.
                return true;
            }
        };
        ResMgr().activity.hud.attachChild(transImg);
        transImg.animate(new long[]{1}, new int[]{4});
        transImg.setScale(0);

        dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
        transImg.attachChild(dialog);
        dialog.animate(new long[]{1}, new int[]{2});
        dialog.setScale(0);

        yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    // Yes ends the whole process at once through System.exit(0).
                    System.exit(0);
                }
                return true;
            }
        };
        dialog.attachChild(yesButton);
        yesButton.animate(new long[]{1}, new int[]{3});

        noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    // Hiding zeroes the overlay at once, while the box shrinks over 0.4 s. The
                    // overlay and buttons are unregistered until appearDialog registers them again.
                    dialog.registerEntityModifier(new ScaleModifier(0.4f, 1, 0));
                    transImg.setScale(0);
                    unregisterTouchArea(transImg);
                    unregisterTouchArea(noButton);
                    unregisterTouchArea(yesButton);
                }
                return true;
            }
        };
        dialog.attachChild(noButton);
        noButton.animate(new long[]{1}, new int[1]);
    }

    /**
     * Shows the quit dialog: the overlay jumps to full size while the box bounces from 0 to 1 over
     * 0.4 s.
     */
    public void appearDialog() {
        transImg.setScale(1);
        // Clears a shrink still running from No, which would otherwise keep changing the scale
        // alongside the new grow.
        dialog.clearEntityModifiers();
        dialog.registerEntityModifier(new ScaleModifier(0.4f, 0, 1, EaseBounceOut.getInstance()));
        // Each opening registers these once; No unregisters them.
        registerTouchArea(transImg);
        registerTouchArea(noButton);
        // Registered last, these three are tried first under front-to-back traversal, in the order
        // Yes, No, overlay.
        registerTouchArea(yesButton);
    }


    /**
     * One arrow serves three stages chosen by NextValue; none of the three ifs changes NextValue,
     * so at most one runs per press. The arrow hides itself in the first two stages and is shown
     * again by the code that finishes the next stage.
     */
    private void nextArrow() {

        next_arrow = new AnimatedSprite(380, 330, 101, 112, addSodaRegion, ResMgr().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    // Stage 0, after the soda is poured: pops the flavor menu open. NextValue
                    // stays 0 here; the timer after the third flavor pour sets it to 1.
                    if (NextValue == 0) {
                        itemHolder.registerEntityModifier(new ScaleModifier(0.4f, 0, 1, EaseBounceOut.getInstance()));
                        next_arrow.setScale(0);
                        addButton.animate(new long[]{1}, new int[]{1});
                    }
                    // Stage 1, after the third pour: hides the machine and switch, slides the
                    // label from x -300 to 140 after 1 s and drops the straw from y -600 to 110
                    // after 2 s, so they arrive one after the other.
                    if (NextValue == 1) {
                        machine.setVisible(false);
                        switchs.setVisible(false);
                        next_arrow.setScale(0);
                        text.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1), new MoveXModifier(.5f, -300, 140, EaseBounceOut.getInstance())));
                        strawMixer.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(2), new MoveYModifier(.5f, -600, 110, EaseBounceOut.getInstance())));

                    }
                    // Stage 2, after stirring: asks SceneManager for the decorating scene and
                    // hides the glass, which is attached to the HUD rather than this scene.
                    if (NextValue == 2) {
                        SceneManager.getInstance().createDecoratingScene();
                        glass.setVisible(false);
                    }
                    // Plays the click unless the stored soundInfo preference equals 1; a missing
                    // key reads as 0, so sound is on by default.
                    if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
                        SoundClass.getInstance().next.seekTo(0);
                        SoundClass.getInstance().next.play();

                    }
                }
                return true;
            }
        };
        attachChild(next_arrow);
        registerTouchArea(next_arrow);
        // Frame 11 is the arrow image; it starts hidden at scale 0.
        next_arrow.animate(new long[]{1}, new int[]{11});
        next_arrow.setScale(0);
        // The endless loop sets x between 290 and 320 on every pass, replacing the constructor's x
        // of 380 once it starts: 0.2 s out, 0.3 s back.
        next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
                new MoveXModifier(0.2f, 290, 320),
                new MoveXModifier(0.3f, 320, 290))));

    }

    AnimatedSprite machine, addButton, soda_fall, switchs, bubbles, glass;
    /**
     * switchesValue is 0 while the switch pours soda and 1 once a flavor is picked; NextValue
     * selects the arrow's stage, 0 to 2.
     */
    int switchesValue, NextValue;
    /**
     * Loaded in createAddSodaScene; every sprite here takes its frames from one of these three.
     */
    TiledTextureRegion addSodaRegion, selectFlavorRegion, dialogueRegion;

    /**
     * The add button and soda stream are children of the machine, so they hide with it in arrow
     * stage 1; the switch and glass go on the HUD while the bubbles are attached to the scene.
     */
    private void MachineSprites() {
        machine = new AnimatedSprite(50, 140, 379, 595, addSodaRegion, ResMgr().vbom);
        attachChild(machine);
        machine.animate(new long[]{1}, new int[]{10});

        addButton = new AnimatedSprite(50, 0, 278, 110, addSodaRegion, ResMgr().vbom);
        machine.attachChild(addButton);
        addButton.animate(new long[]{1}, new int[]{2});

        soda_fall = new AnimatedSprite(150, 140, 74, 335, addSodaRegion, ResMgr().vbom);
        machine.attachChild(soda_fall);
        soda_fall.setVisible(false);

        switchs = new AnimatedSprite(210, 275, 54, 137, addSodaRegion, ResMgr().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    // Soda stage: each press shows the flowing stream and, while the bubbles are
                    // below 0.95 wide, grows them by 0.1 over 0.4 s. The scale is read before the
                    // new modifier runs, so if each growth finishes, presses 1 to 10 take it from
                    // 0 to 1.0 and the eleventh finds 1.0 above 0.95, locks the switch and shows
                    // the arrow.
                    if (switchesValue == 0) {
                        switchs.animate(new long[]{1}, new int[]{20});
                        soda_fall.setVisible(true);
                        soda_fall.animate(new long[]{100, 100, 100, 100, 100, 100}, new int[]{12, 13, 14, 15, 16, 17});
                        if (bubbles.getScaleX() < 0.95f) {
                            bubbles.registerEntityModifier(new ScaleModifier(0.4f, bubbles.getScaleX(), bubbles.getScaleX() + 0.1f));
                            // A scale center 265 px down the 285-px-tall sprite makes the liquid
                            // grow from near its bottom instead of its middle.
                            bubbles.setScaleCenterY(265);

                        }
                        if (bubbles.getScaleX() > 0.95f) {
                            unregisterTouchArea(switchs);
                            next_arrow.setScale(1);
                            soda_fall.setVisible(false);

                        }
                    }
                    // Flavor stage: each press plays the next of three pours, showing mixFall
                    // frames count+7, count+8 and count+9. fallFlavorValue only moves on in the
                    // 0.5 s timer, so one press runs exactly one of the three ifs.
                    if (switchesValue == 1) {
                        if (fallFlavorValue == 0) {
                            fallFlavor.setVisible(true);
                            mixFall.setVisible(true);
                            mixFall.animate(new long[]{300}, new int[]{count + 7});
                            // One-shot timer: it removes itself first, then hides the stream and
                            // advances to the second pour.
                            registerUpdateHandler(new TimerHandler(.5f, new ITimerCallback() {
                                @Override
                                public void onTimePassed(TimerHandler pTimerHandler) {
                                    unregisterUpdateHandler(pTimerHandler);
                                    fallFlavorValue = 1;
                                    fallFlavor.setVisible(false);
                                }
                            }));


                        }
                        if (fallFlavorValue == 1) {
                            fallFlavor.setVisible(true);
                            mixFall.setVisible(true);
                            mixFall.animate(new long[]{300}, new int[]{count + 8});
                            registerUpdateHandler(new TimerHandler(.5f, new ITimerCallback() {
                                @Override
                                public void onTimePassed(TimerHandler pTimerHandler) {
                                    unregisterUpdateHandler(pTimerHandler);
                                    fallFlavorValue = 2;
                                    fallFlavor.setVisible(false);
                                }
                            }));


                        }
                        if (fallFlavorValue == 2) {
                            fallFlavor.setVisible(true);
                            mixFall.setVisible(true);
                            mixFall.animate(new long[]{300}, new int[]{count + 9});
                            registerUpdateHandler(new TimerHandler(.5f, new ITimerCallback() {
                                @Override
                                public void onTimePassed(TimerHandler pTimerHandler) {
                                    unregisterUpdateHandler(pTimerHandler);
                                    // After the third pour the switch is locked and NextValue 1
                                    // lets the arrow move to the stirring stage.
                                    unregisterTouchArea(switchs);
                                    fallFlavor.setVisible(false);
                                    next_arrow.setScale(1);
                                    NextValue = 1;
                                }
                            }));
                        }
                    }
                } else {
                    // Any event other than a press, moves included, puts the switch back to frame
                    // 19 and hides the soda stream 0.3 s later.
                    registerUpdateHandler(new TimerHandler(.3f, new ITimerCallback() {
                        @Override
                        public void onTimePassed(TimerHandler pTimerHandler) {
                            unregisterUpdateHandler(pTimerHandler);
                            soda_fall.setVisible(false);
                        }
                    }));
                    switchs.animate(new long[]{1}, new int[]{19});
                }
                return true;
            }

        };
        ResMgr().activity.hud.attachChild(switchs);
        registerTouchArea(switchs);
        switchs.animate(new long[]{1}, new int[]{19});

        glass = new AnimatedSprite(150, 410, 175, 285, addSodaRegion, ResMgr().vbom);
        ResMgr().activity.hud.attachChild(glass);
        glass.animate(new long[]{1}, new int[]{9});

        bubbles = new AnimatedSprite(155, 410, 158, 285, addSodaRegion, ResMgr().vbom);
        // Bubbles start at scale 0, and their scale is the fill level the switch checks.
        attachChild(bubbles);
        bubbles.animate(new long[]{100, 100, 100, 100, 100}, new int[]{3, 4, 5, 6, 7});
        bubbles.setScale(0);
    }

    AnimatedSprite itemHolder, flavor_1, flavor_2, flavor_3, flavor_4, flavor_5, flavor_6;

    /**
     * Builds the flavor menu on the HUD at scale 0 with six buttons in a two-column grid: x 49 and
     * 275, rows at y 80, 236 and 392. Every button does the same work with two numbers: a frame
     * offset of ten times its zero-based index and a flavor number 1 to 6.
     */
    private void SelectFlavor() {
        itemHolder = new AnimatedSprite(-30, 70, 530, 565, selectFlavorRegion, ResMgr().vbom);
        ResMgr().activity.hud.attachChild(itemHolder);
        itemHolder.animate(new long[]{1}, new int[]{96});
        itemHolder.setScale(0);

        flavor_1 = new AnimatedSprite(49, 80, 216, 110, selectFlavorRegion, ResMgr().vbom) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The switchesValue check lets only the first pick count, since the pick sets it
                // to 1. The pick builds the pour and stir sprites, registers the switch again for
                // the three pours and shrinks the menu away.
                if (pSceneTouchEvent.isActionDown() && switchesValue == 0) {
                    fallFlavor(0);
                    stirMixing(1);
                    switchesValue = 1;
                    registerTouchArea(switchs);
                    itemHolder.registerEntityModifier(new ScaleModifier(0.4f, 1, 0, EaseBounceOut.getInstance()));
                }
                return true;
            }
        };
        itemHolder.attachChild(flavor_1);
        registerTouchArea(flavor_1);
        flavor_1.animate(new long[]{1}, new int[]{80});

        flavor_2 = new AnimatedSprite(275, 80, 216, 110, selectFlavorRegion, ResMgr().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && switchesValue == 0) {
                    // Offset 10 selects this flavor's block of ten frames: pour frames 10 to 16
                    // and mix frames 17 to 19.
                    fallFlavor(10);
                    stirMixing(2);
                    switchesValue = 1;
                    registerTouchArea(switchs);
                    itemHolder.registerEntityModifier(new ScaleModifier(0.4f, 1, 0, EaseBounceOut.getInstance()));
                }
                return true;
            }
        };
        itemHolder.attachChild(flavor_2);
        registerTouchArea(flavor_2);
        flavor_2.animate(new long[]{1}, new int[]{81});

        flavor_3 = new AnimatedSprite(49, 236, 216, 110, selectFlavorRegion, ResMgr().vbom) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && switchesValue == 0) {
                    fallFlavor(20);
                    stirMixing(3);
                    switchesValue = 1;
                    registerTouchArea(switchs);
                    itemHolder.registerEntityModifier(new ScaleModifier(0.4f, 1, 0, EaseBounceOut.getInstance()));
                }
                return true;
            }
        };
        itemHolder.attachChild(flavor_3);
        registerTouchArea(flavor_3);
        flavor_3.animate(new long[]{1}, new int[]{82});

        flavor_4 = new AnimatedSprite(275, 236, 216, 110, selectFlavorRegion, ResMgr().vbom) {


            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && switchesValue == 0) {
                    fallFlavor(30);
                    stirMixing(4);
                    switchesValue = 1;
                    registerTouchArea(switchs);
                    itemHolder.registerEntityModifier(new ScaleModifier(0.4f, 1, 0, EaseBounceOut.getInstance()));
                }
                return true;
            }
        };
        itemHolder.attachChild(flavor_4);
        registerTouchArea(flavor_4);
        flavor_4.animate(new long[]{1}, new int[]{83});

        flavor_5 = new AnimatedSprite(49, 392, 216, 110, selectFlavorRegion, ResMgr().vbom) {


            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && switchesValue == 0) {
                    fallFlavor(40);
                    stirMixing(5);
                    switchesValue = 1;
                    registerTouchArea(switchs);
                    itemHolder.registerEntityModifier(new ScaleModifier(0.4f, 1, 0, EaseBounceOut.getInstance()));
                }
                return true;
            }
        };
        itemHolder.attachChild(flavor_5);
        registerTouchArea(flavor_5);
        flavor_5.animate(new long[]{1}, new int[]{84});

        flavor_6 = new AnimatedSprite(275, 392, 216, 110, selectFlavorRegion, ResMgr().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && switchesValue == 0) {
                    fallFlavor(50);
                    stirMixing(6);
                    switchesValue = 1;
                    registerTouchArea(switchs);
                    itemHolder.registerEntityModifier(new ScaleModifier(0.4f, 1, 0, EaseBounceOut.getInstance()));
                }
                return true;
            }
        };
        itemHolder.attachChild(flavor_6);
        registerTouchArea(flavor_6);
        flavor_6.animate(new long[]{1}, new int[]{85});

    }

    AnimatedSprite fallFlavor, mixFall;
    /**
     * count is the first frame of the picked flavor's block, 0 to 50 in steps of 10;
     * fallFlavorValue counts finished pours, 0 to 2.
     */
    int count, fallFlavorValue;

    /**
     * Stores count in the field so the switch handler can compute mixFall frames later. For count
     * 20 the stream loops frames 20 to 26 at 300 ms each; it sits where soda_fall does, mixFall
     * sits over the glass, and both start hidden until the switch shows them.
     */
    private void fallFlavor(int count) {
        this.count = count;
        fallFlavor = new AnimatedSprite(150, 140, 74, 335, selectFlavorRegion, ResMgr().vbom);
        machine.attachChild(fallFlavor);
        fallFlavor.animate(new long[]{300, 300, 300, 300, 300, 300, 300}, new int[]{count, count + 1, count + 2, count + 3, count + 4, count + 5, count + 6});
        fallFlavor.setVisible(false);

        mixFall = new AnimatedSprite(150, 410, 165, 285, selectFlavorRegion, ResMgr().vbom);
        attachChild(mixFall);
        mixFall.setVisible(false);
    }

    AnimatedSprite color, strawMixer, text;
    AnimatedSprite[] transparentImgs;
    int collideValue;

    /**
     * For flavor val the color layer shows frame 87 + val, so flavor 3 uses frame 90; it starts
     * fully transparent and fades in as the straw is stirred.
     */
    private void stirMixing(int val) {
        flavorNumber = val;
        color = new AnimatedSprite(150, 410, 165, 285, selectFlavorRegion, ResMgr().vbom);
        attachChild(color);
        color.animate(new long[]{10}, new int[]{87 + val});
        color.setAlpha(0);

        // The straw starts above the screen at y -600 and is dropped in by arrow stage 1.
        strawMixer = new AnimatedSprite(110, -600, 190, 539, selectFlavorRegion, ResMgr().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionMove()) {
                    // Centers the straw on the finger and clamps it: x below 80 becomes 80, above
                    // 150 becomes 149, and y above 160 becomes 159. A touch at x 300 with the
                    // 190-wide straw gives 300 - 95 = 205, pulled back to 149.
                    setPosition(pSceneTouchEvent.getX() - getWidth() / 2, pSceneTouchEvent.getY() - getHeight() / 2);
                    if (getX() < 80) {
                        setPosition(80, getY());
                    }
                    if (getX() > 150) {
                        setPosition(149, getY());
                    }
                    if (getY() > 160) {
                        setPosition(getX(), 159);
                    }
                    // Collide the stick
                    if (collidesWith(transparentImgs[0]) && collideValue == 0) {
                        color.setAlpha(0.2f);
                        mixFall.setAlpha(.8f);
                        registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                unregisterUpdateHandler(pTimerHandler);
                                collideValue = 1;
                            }
                        }));
                    }
                    // Targets count only in order: target k counts while collideValue is k, and
                    // the value moves to k+1 2 s after contact. Each step raises the color by 0.2
                    // and lowers mixFall by 0.2, so at every step their alphas sum to 1, from 0.2
                    // and 0.8 up to 1 and 0.
                    if (collidesWith(transparentImgs[1]) && collideValue == 1) {
                        color.setAlpha(.4f);
                        mixFall.setAlpha(.6f);
                        registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                unregisterUpdateHandler(pTimerHandler);
                                collideValue = 2;
                            }
                        }));
                    }
                    if (collidesWith(transparentImgs[2]) && collideValue == 2) {
                        color.setAlpha(.6f);
                        mixFall.setAlpha(.4f);
                        registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                unregisterUpdateHandler(pTimerHandler);
                                collideValue = 3;
                            }
                        }));
                    }
                    if (collidesWith(transparentImgs[3]) && collideValue == 3) {
                        color.setAlpha(.8f);
                        mixFall.setAlpha(.2f);
                        registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                unregisterUpdateHandler(pTimerHandler);
                                collideValue = 4;
                            }
                        }));
                    }
                    // The fifth contact finishes stirring: 2 s later the arrow returns at stage 2
                    // and the straw stops taking touches.
                    if (collidesWith(transparentImgs[4]) && collideValue == 4) {
                        color.setAlpha(1);
                        mixFall.setAlpha(0);
                        registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                unregisterUpdateHandler(pTimerHandler);
                                NextValue = 2;
                                next_arrow.setScale(1);
                                unregisterTouchArea(strawMixer);
                            }
                        }));
                    }
                }
                return true;
            }
        };
        attachChild(strawMixer);
        registerTouchArea(strawMixer);
        strawMixer.animate(new long[]{10}, new int[]{98});

        text = new AnimatedSprite(-300, 100, 241, 110, selectFlavorRegion, ResMgr().vbom);
        attachChild(text);
        text.animate(new long[]{10}, new int[]{97});

        // The invisible 20x20 targets sit in glass-local coordinates, which span 175 by 285: three
        // along y 55, two along y 110 and one at y 160.
        int[] xpos = {7, 80, 130, 25, 80, 60};
        int[] ypos = {55, 55, 55, 110, 110, 160};
        transparentImgs = new AnimatedSprite[6];


        for (int i = 0; i < 6; i++) {
            transparentImgs[i] = new AnimatedSprite(xpos[i], ypos[i], 20, 20, selectFlavorRegion, ResMgr().vbom);
            glass.attachChild(transparentImgs[i]);
            transparentImgs[i].animate(new long[]{100}, new int[]{96});
            transparentImgs[i].setVisible(false);
        }

    }

    /**
     * Shorthand for ResourceManager.getInstance(), which supplies the vertex buffer, activity and
     * HUD used throughout.
     */
    private ResourceManager ResMgr() {
        return ResourceManager.getInstance();
    }
}

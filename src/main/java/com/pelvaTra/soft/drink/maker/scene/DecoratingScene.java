/*
 * Builds and runs the decorating screen of a drink game: a background, a cup with straw, bubbles
 * and a flavour layer, four bouncing category buttons, and four pop-up panels that each offer four
 * choices. createDecorating must run first, because it loads the two tiled texture regions that
 * every sprite here draws from and then calls the builder methods in a fixed order. A category
 * button opens its panel and disables the other buttons until a choice is tapped. Side-order and
 * sweet choices place a draggable item and reveal the next arrow. The arrow swaps the decorating
 * controls for save, share, eat and more buttons, which act after a half-second timer. Saving and
 * eating capture the screen to external storage, and appearDialog shows a yes/no dialog on the
 * HUD.
 */
package com.pelvaTra.soft.drink.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.pelvaTra.soft.drink.maker.manager.ResourceManager;
import com.pelvaTra.soft.drink.maker.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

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
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * A scene that is built once through createDecorating. All of its sprites are fields or lists so
 * that later touch handlers can move, hide or unregister them.
 */
public class DecoratingScene extends Scene
{
	/**
	 * These are loaded in createDecorating with tile counts 46 and 5. Every sprite below picks its
	 * image by frame index within one of these two regions.
	 */
	TiledTextureRegion decorationRegion,dialogueRegion;
	/**
	 * This holds "s1".."s4" or "ss1".."ss4". A panel icon sets it immediately before calling
	 * sideOrder_on_Screen or sweets_on_screen, which compare against it with equals. It stays null
	 * until the first such tap.
	 */
	public String selected;
	/**
	 * eatCount is set to 1 once the eat action has started.
	 */
	int eatCount,click;
	AnimatedSprite Bg,basket,transImg,dialog,noButton,yesButton,next_arrow;
	
	AnimatedSprite 
	bg_btn,cup_btn,sideOrder_btn,topping_btn,
	
	cup_1_Cover_icon,cup_2_Cover_icon,cup_3_Cover_icon,cup_4_Cover_icon,
	sideOrder_1_icon,sideOrder_2_icon,sideOrder_3_icon,sideOrder_4_icon,
	sweet_1_icon,sweet_2_icon,sweet_3_icon,sweet_4_icon,
	bg_1_icon,bg_2_icon,bg_3_icon,bg_4_icon,
	
	cup_AnimatedSprite,selectedFlavor;
	
	AnimatedSprite save_btn,mail_btn,eating_btn,more_btn,straw,bubbles;
	AnimatedSprite cup_itemHolder,bg_itemHolder,sideOrder_itemHolder,sweet_itemHolder;
	
	/**
	 * The four category panels, one per category. Every category button sets all of them to scale
	 * 0 before its own panel grows, so at most one panel is visible at a time.
	 */
	ArrayList<Sprite>item_Holder_ArrayList= new ArrayList<Sprite>();
	/**
	 * The four category buttons. The next arrow moves every entry off screen.
	 */
	ArrayList<Sprite>Main_btn_ArrayList= new ArrayList<Sprite>();
	/**
	 * Bubbles, the flavour layer and every spawned side order or sweet. The arrow unregisters
	 * these as touch areas, and the eating capture hides them all.
	 */
	ArrayList<Sprite>Eating_Element_ArrayList= new ArrayList<Sprite>();
	
	/**
	 * Read once for flavorNumber when cup_icons builds the flavour layer, so AddSodaScene must
	 * hold the chosen flavour before createDecorating runs.
	 */
	AddSodaScene addSoda;
	
	public void createDecorating()
	{
		ResourceManager.getInstance().activity.admobInterstitial();
		decorationRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_Decoration/","Decorating_tp.xml", new int[1], 46);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/","dialog.xml", new int[1], 5);

		// Binding on action down and action move keeps move events going to the sprite that got
		// the down event, so a dragged item keeps following a fast finger that leaves its bounds.
		// Front-to-back traversal offers a touch to the topmost area first.
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		this.setOnAreaTouchTraversalFrontToBack();

		addSoda = AddSodaScene.getInstance();
		
		// Attach order is draw order. Bg is attached first so it stays behind, and the cup parts
		// are attached after the buttons. dialog() attaches its overlay to the HUD last, so it
		// sits above the panels and the next arrow.
		Bg();
		Main_btns();
		bg_icons();
		cup_icons();
		sideOrder_icon();
		sweet_icons();
		Basket();
		NextArrow();
		dialog();			
	}
	
	private void Bg() 
	{
		// Covers the whole 480x800 area. Frame 2 is also the frame that bg_2_icon applies, so the
		// default background matches one of the four choices.
		Bg = new AnimatedSprite(0, 0,480,800, decorationRegion, ResMgr().vbom);
		this.attachChild(Bg);
		Bg.animate(new long[] { 100}, new int[] {2});	
	}
	
	private void Basket() 
	{		
		// Drop target at the bottom left. Any dragged item that overlaps it is made invisible by
		// the item's own touch handler.
		basket = new AnimatedSprite(0, 700,92,92, decorationRegion, ResMgr().vbom);
		this.attachChild(basket);
		basket.animate(new long[] { 100}, new int[] {0});	
	}
	
	private void NextArrow() 
	{
		// Lives on the HUD and starts at scale 0. It only becomes visible when a side-order or
		// sweet icon sets its scale to 1.
		next_arrow = new AnimatedSprite(380, 330, 101, 112, decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					// Unregistering itself first and moving below the 800-high area means a second
					// tap cannot build the eating buttons twice.
					DecoratingScene.this.unregisterTouchArea(next_arrow);
					next_arrow.setPosition(100, 900);
					
					// y 810 is just below the 800-high visible area, so the panels and category
					// buttons leave the screen without being detached.
					for(int i=0;i<item_Holder_ArrayList.size();i++){
					item_Holder_ArrayList.get(i).setPosition(30, 810);
					}
					for(int i=0;i<Main_btn_ArrayList.size();i++){
					Main_btn_ArrayList.get(i).setPosition(30, 810);
					}
					// Removing these touch areas freezes the dragged items where the player left
					// them before the eating buttons appear.
					for(int i=0;i<Eating_Element_ArrayList.size();i++)
					{
					DecoratingScene.this.unregisterTouchArea(Eating_Element_ArrayList.get(i));
					}
					
					// The new save, share, eat and more buttons drop into the same row the
					// category buttons used, at y 65.
					eating_sprites();
					basket.setVisible(false);
					
					// The sound plays unless the soundInfo preference equals 1. A missing key
					// reads as 0, so sound is on by default.
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.play();
					}	
								
					return true;
				}
				return true;
			}
		};		
		ResourceManager.getInstance().activity.hud.attachChild(next_arrow);
		next_arrow.setScale(0);
		next_arrow.animate(new long[] { 100}, new int[] {22});	
		this.registerTouchArea(next_arrow);
		// The loop moves x from 290 to 320 in 0.2 s and back in 0.3 s. Once it runs, the arrow
		// bobs between 290 and 320 instead of staying at the constructor's x of 380.
		next_arrow.registerEntityModifier(new LoopEntityModifier( new SequenceEntityModifier(new MoveXModifier(0.2f, 290,320), new MoveXModifier(0.3f, 320,290))));	
	}
	
	/**
	 * Called when a panel opens, so no second category button can respond while a choice is
	 * pending. Every panel icon calls register_all_btn to undo this, which also restores
	 * front-to-back traversal.
	 */
	private void unregister_all_btn(){
		unregisterTouchArea(bg_btn);
		unregisterTouchArea(cup_btn);		
		unregisterTouchArea(sideOrder_btn);
		unregisterTouchArea(topping_btn);
		setOnAreaTouchTraversalBackToFront();
	}
	private void register_all_btn(){
		registerTouchArea(bg_btn);
		registerTouchArea(cup_btn);		
		registerTouchArea(sideOrder_btn);
		registerTouchArea(topping_btn);
		setOnAreaTouchTraversalFrontToBack();
	}
	private void Main_btns() {
		
		// Each category button starts at y -200, above the screen. After a 1 s delay it bounces
		// down to y 65. The fall durations are 1, 1.3, 1.6 and 1.9 s, so the buttons land one
		// after another between 2.0 s and 2.9 s.
		bg_btn= new AnimatedSprite(-1, -200,107, 107,  decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					// The grow modifier only starts applying on the next update. The loop below
					// can therefore set every panel, including this one, to scale 0 without
					// cancelling the 0-to-1 bounce of the chosen panel.
					bg_itemHolder.registerEntityModifier(new ScaleModifier(0.3f, 0, 1,EaseBounceOut.getInstance()));
					unregister_all_btn();
					for(int i=0;i<item_Holder_ArrayList.size();i++)
					{
					item_Holder_ArrayList.get(i).setScale(0);
					}	
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}	
								
					return true;
				}
				return true;
			}
		};
		attachChild(bg_btn);
		registerTouchArea(bg_btn);
		Main_btn_ArrayList.add(bg_btn);
		bg_btn.animate(new long[] { 100}, new int[]{5});		
		// The pulse takes 1 s per cycle, shrinking to 0.9 and back, and runs alongside the one-off
		// drop modifier registered after it.
		bg_btn.registerEntityModifier
		(
		new LoopEntityModifier
		(
				new SequenceEntityModifier
				(
					new ScaleModifier(0.5f, 1f,0.9f),
					new ScaleModifier(0.5f, 0.9f,1f)
				)
		));
		bg_btn.registerEntityModifier
		(
		new SequenceEntityModifier
		(
			new DelayModifier(1),new MoveYModifier(1, -200, 65, EaseBounceInOut.getInstance())
		));	
		
		
		
		// Same pattern as bg_btn, at x 120 with a 1.3 s fall. It opens cup_itemHolder.
		cup_btn= new AnimatedSprite(120, -200,107, 107,  decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					unregister_all_btn();
					cup_itemHolder.registerEntityModifier(new ScaleModifier(0.3f, 0, 1,EaseBounceOut.getInstance()));
					
					for(int i=0;i<item_Holder_ArrayList.size();i++)
					{
					item_Holder_ArrayList.get(i).setScale(0);
					}
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}	
						
					return true;
				}
				return true;
			}
		};
		attachChild(cup_btn);
		registerTouchArea(cup_btn);
		Main_btn_ArrayList.add(cup_btn);
		cup_btn.animate(new long[] { 100}, new int[]{6});		
		cup_btn.registerEntityModifier
		(
		new LoopEntityModifier
		(
				new SequenceEntityModifier
				(
						new ScaleModifier(0.5f, 1f,0.9f),
						new ScaleModifier(0.5f, 0.9f,1f)
						
				)
		));
		cup_btn.registerEntityModifier
		(
		new SequenceEntityModifier
		(
			new DelayModifier(1),new MoveYModifier(1.3f, -200, 65,EaseBounceInOut.getInstance())
		));
		
		
		
		// Opens sideOrder_itemHolder. Its choices are the only ones, besides sweets, that reveal
		// the next arrow.
		sideOrder_btn= new AnimatedSprite(240, -200,107, 107,  decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					unregister_all_btn();
					sideOrder_itemHolder.registerEntityModifier(new ScaleModifier(0.3f, 0, 1,EaseBounceOut.getInstance()));
					
					for(int i=0;i<item_Holder_ArrayList.size();i++)
					{
					item_Holder_ArrayList.get(i).setScale(0);
					}	
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
								
					return true;
				}
				return true;
			}
		};
		attachChild(sideOrder_btn);
		registerTouchArea(sideOrder_btn);
		Main_btn_ArrayList.add(sideOrder_btn);
		sideOrder_btn.animate(new long[] { 100}, new int[]{7});		
		sideOrder_btn.registerEntityModifier
		(
		new LoopEntityModifier
		(
				new SequenceEntityModifier
				(
						new ScaleModifier(0.5f, 1f,0.9f),
						new ScaleModifier(0.5f, 0.9f,1f)
						
				)
		));
		sideOrder_btn.registerEntityModifier
		(
		new SequenceEntityModifier
		(
			new DelayModifier(1),new MoveYModifier(1.6f, -200, 65,EaseBounceInOut.getInstance())
		));
		
		
		// Opens sweet_itemHolder, whose icons call sweets_on_screen.
		topping_btn= new AnimatedSprite(360, -200,107, 107,  decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					unregister_all_btn();
					sweet_itemHolder.registerEntityModifier(new ScaleModifier(0.3f, 0, 1,EaseBounceOut.getInstance()));
					
					for(int i=0;i<item_Holder_ArrayList.size();i++)
					{
					item_Holder_ArrayList.get(i).setScale(0);
					}	
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
								
					return true;
				}
				return true;
			}
		};
		attachChild(topping_btn);
		registerTouchArea(topping_btn);
		Main_btn_ArrayList.add(topping_btn);
		topping_btn.animate(new long[] { 100}, new int[]{8});		
		topping_btn.registerEntityModifier
		(
		new LoopEntityModifier
		(
				new SequenceEntityModifier
				(
						new ScaleModifier(0.5f, 1f,0.9f),
						new ScaleModifier(0.5f, 0.9f,1f)
						
				)
		));
		topping_btn.registerEntityModifier
		(
		new SequenceEntityModifier
		(
			new DelayModifier(1),new MoveYModifier(1.9f, -200, 65,EaseBounceInOut.getInstance())
		));
	}
	
	private void bg_icons() {

		// All four panels share this position, size and frame 21 and are stacked on the HUD. Icons
		// are attached as children, so their coordinates are relative to the panel and they scale
		// with it.
		bg_itemHolder= new AnimatedSprite(30, 210,430, 344, decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(bg_itemHolder);
		item_Holder_ArrayList.add(bg_itemHolder);
		bg_itemHolder.setScale(0);
		bg_itemHolder.animate(new long[] { 100}, new int[]{21});
		
		// Each background icon shows the same frame (1 to 4) that it applies to Bg. This one sets
		// frame 1, closes the panel and re-enables the category buttons.
		bg_1_icon= new AnimatedSprite(80, 26,90, 130,  decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					register_all_btn();
					// The single-frame animate sets Bg's frame. The 200 ms duration has no visible
					// effect with only one frame.
					Bg.animate(new long[] { 200}, new int[]{1});	
					bg_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				
				return true;
			}
		};			
		bg_itemHolder.attachChild(bg_1_icon);		
		// The icon is registered on the scene directly, because attaching a child does not
		// register it as a touch area.
		this.registerTouchArea(bg_1_icon);
		bg_1_icon.animate(new long[] { 100}, new int[]{1});
		
		bg_2_icon= new AnimatedSprite(250, 26,90, 130,  decorationRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					register_all_btn();
					Bg.animate(new long[] { 200}, new int[]{2});	
					bg_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bg_itemHolder.attachChild(bg_2_icon);
		this.registerTouchArea(bg_2_icon);
		bg_2_icon.animate(new long[] { 100}, new int[]{2});
		
		bg_3_icon= new AnimatedSprite(80, 176,90, 130,  decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					register_all_btn();
					Bg.animate(new long[] { 200}, new int[]{3});	
					bg_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bg_itemHolder.attachChild(bg_3_icon);
		this.registerTouchArea(bg_3_icon);
		bg_3_icon.animate(new long[] { 100}, new int[]{3});

		bg_4_icon= new AnimatedSprite(250, 176,90, 130,  decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					register_all_btn();
					Bg.animate(new long[] { 200}, new int[]{4});
					bg_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				
				return true;
			}
		};
		bg_itemHolder.attachChild(bg_4_icon);
		this.registerTouchArea(bg_4_icon);
		bg_4_icon.animate(new long[] { 100}, new int[]{4});
		
	}
	
	private void cup_icons() {
		
		cup_itemHolder= new AnimatedSprite(30, 210,430, 344, decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(cup_itemHolder);
		item_Holder_ArrayList.add(cup_itemHolder);
		cup_itemHolder.setScale(0);
		cup_itemHolder.animate(new long[] { 100}, new int[]{21});
		
		// Straw, bubbles, flavour layer and cup are all attached to the scene, not the HUD. The
		// straw is not in Eating_Element_ArrayList, so it stays visible after the eating capture.
		straw= new AnimatedSprite(130, 250,194, 359, decorationRegion, ResMgr().vbom);
		this.attachChild(straw);				
		straw.animate(new long[] { 100}, new int[]{45});
				
		// Bubbles, flavour layer and cup share position (150, 410) and size 175x285. They are
		// stacked in attach order, so the cup frame is drawn over the other two.
		bubbles= new AnimatedSprite(150, 410,175, 285, decorationRegion, ResMgr().vbom);
		this.attachChild(bubbles);
		Eating_Element_ArrayList.add(bubbles);
		// Cycles frames 31 to 35 at 100 ms each.
		bubbles.animate(new long[] { 100,100,100,100,100}, new int[]{31,32,33,34,35});
		
		selectedFlavor= new AnimatedSprite(150, 410,175, 285, decorationRegion, ResMgr().vbom);
		this.attachChild(selectedFlavor);
		// The flavour frame is offset by the soda choice made in AddSodaScene. For example,
		// flavorNumber 2 shows frame 38. Frames 36 and up must hold one flavour per flavorNumber.
		selectedFlavor.animate(new long[] { 100}, new int[]{addSoda.flavorNumber+36});
		Eating_Element_ArrayList.add(selectedFlavor);
								
		cup_AnimatedSprite= new AnimatedSprite(150, 410,175, 285, decorationRegion, ResMgr().vbom);
		this.attachChild(cup_AnimatedSprite);
		// Starts on frame 19, the same frame cup_3_Cover_icon applies.
		cup_AnimatedSprite.animate(new long[] { 1}, new int[]{19});
		
		// Each cup icon sets cup_AnimatedSprite to its own frame, 17 to 20. It shows that same
		// frame as its thumbnail.
		cup_1_Cover_icon= new AnimatedSprite(90, 50,70, 110, decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					register_all_btn();
					cup_AnimatedSprite.animate(new long[] { 200}, new int[]{17});
					cup_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};			
		cup_itemHolder.attachChild(cup_1_Cover_icon);		
		this.registerTouchArea(cup_1_Cover_icon);
		cup_1_Cover_icon.animate(new long[] { 100}, new int[]{17});
		
		cup_2_Cover_icon= new AnimatedSprite(255, 50,70, 110, decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					register_all_btn();
					cup_AnimatedSprite.animate(new long[] { 200}, new int[]{18});
					cup_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}					
				}
				return true;
			}
		};
		cup_itemHolder.attachChild(cup_2_Cover_icon);
		this.registerTouchArea(cup_2_Cover_icon);
		cup_2_Cover_icon.animate(new long[] { 100}, new int[]{18});
		
		cup_3_Cover_icon= new AnimatedSprite(90, 190,70, 110, decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{

					register_all_btn();
					cup_AnimatedSprite.animate(new long[] { 200}, new int[]{19});
					
					cup_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}	
				}
				return true;
			}
		};
		cup_itemHolder.attachChild(cup_3_Cover_icon);
		this.registerTouchArea(cup_3_Cover_icon);
		cup_3_Cover_icon.animate(new long[] { 100}, new int[]{19});
		
		cup_4_Cover_icon= new AnimatedSprite(255, 190,70, 110, decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{

					register_all_btn();	
					cup_AnimatedSprite.animate(new long[] { 200}, new int[]{20});
					cup_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		cup_itemHolder.attachChild(cup_4_Cover_icon);

		this.registerTouchArea(cup_4_Cover_icon);
		cup_4_Cover_icon.animate(new long[] { 100}, new int[]{20});
		
	}

	private void sideOrder_icon() 
	{	
		sideOrder_itemHolder= new AnimatedSprite(30, 210,430, 344, decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(sideOrder_itemHolder);
		item_Holder_ArrayList.add(sideOrder_itemHolder);
		sideOrder_itemHolder.setScale(0);
		sideOrder_itemHolder.animate(new long[] { 100}, new int[]{21});
		
		
		// Each tap spawns a new item, so choosing again adds another sprite rather than replacing
		// the previous one. The tap also reveals the next arrow and closes the panel.
		sideOrder_1_icon= new AnimatedSprite(90, 56,90, 90, decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					register_all_btn();
					// This must be set before sideOrder_on_Screen runs, because that method
					// decides which sprite to attach by comparing this value.
					selected = "s1";
					sideOrder_on_Screen();
					next_arrow.setScale(1);
					sideOrder_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}					
				}
				return true;
			}
		};			
		sideOrder_itemHolder.attachChild(sideOrder_1_icon);		
		this.registerTouchArea(sideOrder_1_icon);
		sideOrder_1_icon.animate(new long[] { 100}, new int[]{23});
		
		sideOrder_2_icon= new AnimatedSprite(260, 56,90, 90, decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					register_all_btn();
					selected = "s2";
					sideOrder_on_Screen();
					next_arrow.setScale(1);
					sideOrder_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_2_icon);
		this.registerTouchArea(sideOrder_2_icon);
		sideOrder_2_icon.animate(new long[] { 100}, new int[]{24});
		
		sideOrder_3_icon= new AnimatedSprite(90, 200,90, 90, decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					register_all_btn();
					selected = "s3";
					sideOrder_on_Screen();
					next_arrow.setScale(1);
					sideOrder_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}	
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_3_icon);
		this.registerTouchArea(sideOrder_3_icon);
		sideOrder_3_icon.animate(new long[] { 100}, new int[]{25});

		sideOrder_4_icon= new AnimatedSprite(260, 200,90, 90, decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					register_all_btn();
					selected = "s4";
					sideOrder_on_Screen();
					next_arrow.setScale(1);
					sideOrder_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}	
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_4_icon);
		this.registerTouchArea(sideOrder_4_icon);
		sideOrder_4_icon.animate(new long[] { 100}, new int[]{26});
		
	}
	
	/**
	 * Builds four candidate sprites with staggered starting points: (26,560), (46,585), (56,600)
	 * and (66,615). Only the one whose key equals selected is attached, registered and added to
	 * the eating list. A null selected throws NullPointerException at the first equals.
	 */
	private void sideOrder_on_Screen() {
		
		AnimatedSprite sideOrder_1 =new AnimatedSprite(26, 560, 110, 90, decorationRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{ 
				if (e.isActionMove()) 
				{
					// Centres the sprite on the finger. For a 110x90 item and a touch at (200,
					// 400), the top-left corner goes to (145, 355).
					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()- this.getHeight() / 2);	
					
					// The overlap test runs on every move event, so the item is hidden as soon as
					// any part of it touches the basket.
					if(this.collidesWith(basket))
					{
						this.setVisible(false);		
					}
				}
				return true;
			}
		};
		 if(selected.equals("s1"))
		 {
			attachChild(sideOrder_1);
			this.registerTouchArea(sideOrder_1);
			Eating_Element_ArrayList.add(sideOrder_1);
			sideOrder_1.animate(new long[] { 100 } , new int[]{23});
		 }
		 
		 AnimatedSprite sideOrder_2 =new AnimatedSprite(46, 585, 110, 90, decorationRegion, ResMgr().vbom)
		 {
				public boolean onAreaTouched(TouchEvent e, float x, float y)
				{ 
					if (e.isActionMove()) 
					{
						this.setPosition(e.getX() - this.getWidth() / 2, e.getY()- this.getHeight() / 2);	
						if(this.collidesWith(basket))
						{
							this.setVisible(false);		
						}
					}
					return true;
				}
			};
		// Keys are compared exactly, so "s2" never matches a sweet key such as "ss2".
		if(selected.equals("s2"))
			{
				attachChild(sideOrder_2);
				this.registerTouchArea(sideOrder_2);
				Eating_Element_ArrayList.add(sideOrder_2);
				sideOrder_2.animate(new long[] { 100 } , new int[]{24});
			}
		
		AnimatedSprite sideOrder_3 =new AnimatedSprite(56, 600, 110, 90, decorationRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{ 
				if (e.isActionMove()) 
				{
					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()- this.getHeight() / 2);	
					
					if(this.collidesWith(basket))
					{
						this.setVisible(false);		
					}
				}
				return true;
			}
		};
		if(selected.equals("s3"))
		{
			attachChild(sideOrder_3);
			this.registerTouchArea(sideOrder_3);		
			Eating_Element_ArrayList.add(sideOrder_3);
			
			sideOrder_3.animate(new long[] { 100 } , new int[]{25});
		}
								
		AnimatedSprite sideOrder_4 =new AnimatedSprite(66, 615, 110, 90, decorationRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{ 
				if (e.isActionMove()) 
				{
					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()- this.getHeight() / 2);	
					
					if(this.collidesWith(basket))
					{
						this.setVisible(false);		
					}
				}
				return true;
			}
		};
		 
		if(selected.equals("s4"))
		{
			attachChild(sideOrder_4);
			this.registerTouchArea(sideOrder_4);			
			Eating_Element_ArrayList.add(sideOrder_4);
			sideOrder_4.animate(new long[] { 100 } , new int[]{26});
		}

		
	}
	
	
	
	/**
	 * This panel is set to scale 0 before being added to the list, unlike the other three panels.
	 * The result is the same: it stays hidden until topping_btn grows it.
	 */
	private void sweet_icons() 
	{
		
		sweet_itemHolder= new AnimatedSprite(30, 210,430, 344, decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(sweet_itemHolder);
		sweet_itemHolder.setScale(0);
		item_Holder_ArrayList.add(sweet_itemHolder);
		sweet_itemHolder.animate(new long[] { 100}, new int[]{21});
		
		
		sweet_1_icon= new AnimatedSprite(85, 56,90, 90, decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					register_all_btn();
					// Sweet keys carry the "ss" prefix, which keeps them distinct from the
					// side-order keys in the shared selected field.
					selected = "ss1";
					sweets_on_screen();
					next_arrow.setScale(1);
					sweet_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};			
		sweet_itemHolder.attachChild(sweet_1_icon);		
		this.registerTouchArea(sweet_1_icon);
		sweet_1_icon.animate(new long[] { 100}, new int[]{27});
		
		sweet_2_icon= new AnimatedSprite(255, 56,90, 90, decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					register_all_btn();
					selected = "ss2";
					sweets_on_screen();
					next_arrow.setScale(1);
					sweet_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sweet_itemHolder.attachChild(sweet_2_icon);
		this.registerTouchArea(sweet_2_icon);
		sweet_2_icon.animate(new long[] { 100}, new int[]{28});
		
		sweet_3_icon= new AnimatedSprite(85, 200,90, 90, decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					register_all_btn();
					selected = "ss3";
					sweets_on_screen();
					next_arrow.setScale(1);
					sweet_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sweet_itemHolder.attachChild(sweet_3_icon);
		this.registerTouchArea(sweet_3_icon);
		sweet_3_icon.animate(new long[] { 100}, new int[]{29});

		sweet_4_icon= new AnimatedSprite(255, 200,90, 90, decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					register_all_btn();
					selected = "ss4";
					sweets_on_screen();
					next_arrow.setScale(1);
					sweet_itemHolder.setScale(0);
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}	
				}
				return true;
			}
		};
		sweet_itemHolder.attachChild(sweet_4_icon);
		this.registerTouchArea(sweet_4_icon);
		sweet_4_icon.animate(new long[] { 100}, new int[]{30});
		
		
	}
	
	/**
	 * Mirrors sideOrder_on_Screen for sweets. The candidates start near the right edge, at x 346
	 * to 396 and y 580 to 620, and only the one matching selected is attached.
	 */
	private void sweets_on_screen() 
	{
		AnimatedSprite sweet_1 =new AnimatedSprite(346, 580, 90, 80, decorationRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{ 
				if (e.isActionMove()) 
				{
					// Same centring drag as the side orders. For a 90x80 sweet and a touch at
					// (300, 500), the top-left corner goes to (255, 460).
					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()- this.getHeight() / 2);	
					
					if(this.collidesWith(basket))
					{
						this.setVisible(false);		
					}
				}
				return true;
			}
			};
			 if(selected.equals("ss1"))
			 {
				attachChild(sweet_1);
				this.registerTouchArea(sweet_1);
				Eating_Element_ArrayList.add(sweet_1);
				sweet_1.animate(new long[] { 100 } , new int[]{27});
			 }
			
			AnimatedSprite sweet_2 =new AnimatedSprite(366, 600, 90, 80, decorationRegion, ResMgr().vbom)
			{
				public boolean onAreaTouched(TouchEvent e, float x, float y)
				{ 
					if (e.isActionMove()) 
					{
						this.setPosition(e.getX() - this.getWidth() / 2, e.getY()- this.getHeight() / 2);	
						
						if(this.collidesWith(basket))
						{
							this.setVisible(false);		
						}
					}
					return true;
				}
			};
			if(selected.equals("ss2"))
			{
				attachChild(sweet_2);
				this.registerTouchArea(sweet_2);
				Eating_Element_ArrayList.add(sweet_2);
				sweet_2.animate(new long[] { 100 } , new int[]{28});
			}
			
			AnimatedSprite sweet_3 =new AnimatedSprite(376, 620, 90, 80, decorationRegion, ResMgr().vbom)
			{
				public boolean onAreaTouched(TouchEvent e, float x, float y)
				{ 
					if (e.isActionMove()) 
					{
						this.setPosition(e.getX() - this.getWidth() / 2, e.getY()- this.getHeight() / 2);	
						
						if(this.collidesWith(basket))
						{
							this.setVisible(false);		
						}
					}
					return true;
				}
			};
			if(selected.equals("ss3"))
			{
				attachChild(sweet_3);
				this.registerTouchArea(sweet_3);
				Eating_Element_ArrayList.add(sweet_3);
				sweet_3.animate(new long[] { 100 } , new int[]{29});
				
			}
											
			AnimatedSprite sweet_4 =new AnimatedSprite(396, 600, 90, 80, decorationRegion, ResMgr().vbom)
			{
				public boolean onAreaTouched(TouchEvent e, float x, float y)
				{ 
					if (e.isActionMove()) 
					{
						this.setPosition(e.getX() - this.getWidth() / 2, e.getY()- this.getHeight() / 2);	
						
						if(this.collidesWith(basket))
						{
							this.setVisible(false);		
						}
					}
					return true;
				}
			};
			if(selected.equals("ss4"))
			{
				attachChild(sweet_4);
				this.registerTouchArea(sweet_4);
				Eating_Element_ArrayList.add(sweet_4);
				sweet_4.animate(new long[] { 100 } , new int[]{30});
				
			}
	}
		
/**
 * Four action buttons that fall from y -200 to 65 with no delay, over 1, 1.3, 1.6 and 1.9 s, then
 * pulse. Action-down shows a pressed frame and action-up restores the normal one. Each action runs
 * in a 0.5 s timer.
 */
private void eating_sprites() 
{
		save_btn= new AnimatedSprite(1, -200,107, 107, decorationRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					save_btn.animate(new long[] { 1}, new int[]{16});
					
					// The timer unregisters itself on its first tick, so each press runs the
					// capture once.
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() 
					{						
						@Override
					
						public void onTimePassed(final TimerHandler pTimerHandler) 
						{
							unregisterUpdateHandler(pTimerHandler);	
							capture_image();
						}
					}));	
					
					// The camera sound follows the same soundInfo rule as the other sounds and
					// rewinds first, so a quick second press restarts it.
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
					SoundClass.getInstance().camera_sound.seekTo(0);
					SoundClass.getInstance().camera_sound.play();
					}
				}
				if (e.isActionUp() )
				{
					save_btn.animate(new long[] { 1}, new int[]{15});
				}
				return true;
			}
		};
		attachChild(save_btn);
		this.registerTouchArea(save_btn);
		save_btn.registerEntityModifier(new MoveYModifier(1, -200, 65, EaseBounceInOut.getInstance()));
		save_btn.animate(new long[] { 1}, new int[]{15});
		save_btn.registerEntityModifier
		(
		new LoopEntityModifier
		(
				new SequenceEntityModifier
				(
						new ScaleModifier(0.5f, 1f,0.9f),
						new ScaleModifier(0.5f, 0.9f,1f)
						
				)
		));
		
		// The shared file is the one capture_image writes. Sharing before any save points the
		// chooser at a file this class has not written.
		mail_btn= new AnimatedSprite(120, -200,107, 107, decorationRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					mail_btn.animate(new long[] { 1}, new int[]{12});
					
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() 
					{						
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) 
						{
							unregisterUpdateHandler(pTimerHandler);	
							// This path must stay in step with the folder and file name used in
							// capture_image.
							File savedImage = new File(Environment.getExternalStorageDirectory()+"/SoftDrink/SoftDrink.png");  
							Intent sendIntent = new Intent();
							// An ACTION_SEND intent with a PNG stream, wrapped in a chooser so the
							// player picks the receiving app.
							sendIntent.setAction(Intent.ACTION_SEND);
							sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(savedImage));
							sendIntent.setType("image/png");
							ResourceManager.getInstance().activity.startActivity(Intent.createChooser(sendIntent, "Picture Share"));							
						}
					}));	
				}
			
				if (e.isActionUp() ) 
				{
					mail_btn.animate(new long[] { 1}, new int[]{11});
				}			
				return true;
			}
		};
		
		attachChild(mail_btn);
		this.registerTouchArea(mail_btn);
		mail_btn.animate(new long[] { 1}, new int[]{11});
		mail_btn.registerEntityModifier(new MoveYModifier(1.3f, -200, 65, EaseBounceInOut.getInstance()));
		mail_btn.registerEntityModifier
		(
		new LoopEntityModifier
		(
				new SequenceEntityModifier
				(
						new ScaleModifier(0.5f, 1f,0.9f),
						new ScaleModifier(0.5f, 0.9f,1f)
						
				)
		));
		
		
		eating_btn= new AnimatedSprite(240, -200,107, 107, decorationRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{ 
				if (e.isActionDown()) 
				{
					eating_btn.animate(new long[] { 1}, new int[]{10});
					
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() 
					{						
						@Override
					
						public void onTimePassed(final TimerHandler pTimerHandler) 
						{
							unregisterUpdateHandler(pTimerHandler);									
							// This marks that eating has started. The eat button is unregistered
							// so it cannot trigger a second capture.
							eatCount =1;
							
							unregisterTouchArea(eating_btn);	
							capture_image_Eating();
							ResourceManager.getInstance().activity.toastOnUIThread("Tap to Eat");
							// These buttons are moved far off screen in the same update that
							// requests the capture. ScreenCapture reads pixels when it is drawn,
							// so they are already out of the captured frame.
							save_btn.setPosition(-1000, -1000);
							mail_btn.setPosition(-1000, -1000);
							eating_btn.setPosition(-1000, -1000);
							more_btn.setPosition(-1000, -1000);
						}
					}));						
				}
				if (e.isActionUp() )
				{
					eating_btn.animate(new long[] { 1}, new int[]{9});
				}			
				return true;
			}
		};
		attachChild(eating_btn);
		this.registerTouchArea(eating_btn);
		eating_btn.animate(new long[] { 1}, new int[]{9});
		eating_btn.registerEntityModifier(new MoveYModifier(1.6f, -200, 65, EaseBounceInOut.getInstance()));
		eating_btn.registerEntityModifier
		(
		new LoopEntityModifier
		(
				new SequenceEntityModifier
				(
						new ScaleModifier(0.5f, 1f,0.9f),
						new ScaleModifier(0.5f, 0.9f,1f)
						
				)
		));
		
		
		// Opens a store search in the store app. If no activity handles that scheme, the catch
		// opens the same search as a web page.
		more_btn= new AnimatedSprite(360, -200,107, 107, decorationRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					more_btn.animate(new long[] { 1}, new int[]{14});					
					
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() 
					{
						
						@Override
					
						public void onTimePassed(final TimerHandler pTimerHandler) 
						{
							unregisterUpdateHandler(pTimerHandler);									
							try {
								// The Uri scheme decides which app responds.
								// ActivityNotFoundException is the signal that no app on the
								// device handles this one.
								ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=examplestudio&c=apps")));
							} catch (ActivityNotFoundException anfe) {
								ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=examplestudio&c=apps")));
								
							}
							
						}
					}));	
				}
				
				if (e.isActionUp() ) 
				{
					more_btn.animate(new long[] { 1}, new int[]{13});					
				}
				return true;
			}
		};
		attachChild(more_btn);	
		more_btn.animate(new long[] { 1}, new int[]{13});	
		this.registerTouchArea(more_btn);	
		more_btn.registerEntityModifier(new MoveYModifier(1.9f, -200, 65, EaseBounceInOut.getInstance()));
		more_btn.registerEntityModifier
		(
		new LoopEntityModifier
		(
				new SequenceEntityModifier
				(
						new ScaleModifier(0.5f, 1f,0.9f),
						new ScaleModifier(0.5f, 0.9f,1f)
						
				)
		));
}
	
	/**
	 * Captures the top part of the screen to EatingFolder/image_to_eat.png in device pixels. On
	 * success it hides every eating element and hands over to the activity's show_eating_xml.
	 */
	public void capture_image_Eating() {    
		   
	    DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
	
		
		// Only about 77% of the height is kept. A 1280-pixel-high display gives (int)(1280 / 1.3)
		// = 984 pixels.
		int screenHeight = (int) (dm.heightPixels/1.3f);
		int screenWidth = dm.widthPixels;
		
		Debug.e("screenHeight"+screenHeight);
		Debug.e("screenWidth"+screenWidth);
		
	    
	    final ScreenCapture snapShot = new ScreenCapture();
	    // The folder is created only if it is absent. Each capture overwrites the same file name.
	    File eatingFolder= new File(Environment.getExternalStorageDirectory()+"/EatingFolder");
		if(!eatingFolder.exists())
		{eatingFolder.mkdir();}
		
		// ScreenCapture is an entity that does its work when drawn, so it must be attached to the
		// scene before capture is called.
		attachChild(snapShot);		
		
		snapShot.capture(0, 0, screenWidth,(screenHeight ), eatingFolder.getAbsolutePath()+"/image_to_eat.png", new ScreenCapture.IScreenCaptureCallback()
		{
					@Override
					public void onScreenCaptured(String pFilePath) 
					{						
						// The elements are hidden only after the pixels have been read, so they
						// appear in the saved image but not on screen afterwards.
						for(int i=0;i<Eating_Element_ArrayList.size();i++)
						{
							Eating_Element_ArrayList.get(i).setVisible(false);
						}
						ResourceManager.getInstance().activity.show_eating_xml();
					}
					
					@Override
					public void onScreenCaptureFailed(String pFilePath, Exception pException) 
					{
						ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
					}					
				});								
	}	
	
/**
 * Same flow as capture_image_Eating, but it uses the full display size and writes
 * SoftDrink/SoftDrink.png. Each save replaces the previous file.
 */
public void capture_image() {    
		   
	    DisplayMetrics dm = new DisplayMetrics();
	    ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		
		Debug.e("screenHeight"+screenHeight);
		Debug.e("screenWidth"+screenWidth);
	    
		
	    final ScreenCapture snapShot = new ScreenCapture();
	    File saveFolder= new File(Environment.getExternalStorageDirectory()+"/SoftDrink");
		if(!saveFolder.exists())
		{
			saveFolder.mkdir();
		}		
		attachChild(snapShot);		
		
		// On failure only a toast is shown, and on success a toast names the folder. No state in
		// this scene changes either way.
		snapShot.capture(0, 0, screenWidth,screenHeight, saveFolder.getAbsolutePath()+"/SoftDrink.png", new ScreenCapture.IScreenCaptureCallback()
		{			
			@Override
			public void onScreenCaptured(String pFilePath) 
			{
				ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in SoftDrink Directory");	
							
			}
			
			@Override
			public void onScreenCaptureFailed(String pFilePath, Exception pException) 
			{
				ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
			}					
		});								
	}
	
	 /**
	  * Registers the three dialog touch areas, shows the full-screen overlay and bounces the
	  * dialog from scale 0 to 1 in 0.4 s. Clearing modifiers first makes a repeated call restart
	  * the grow instead of stacking a second one.
	  */
	 public void appearDialog() 
	 {
		    registerTouchArea(transImg);
		    registerTouchArea(noButton);
			registerTouchArea(yesButton);
			
			transImg.setScale(1);
			dialog.clearEntityModifiers();
			dialog.registerEntityModifier(new ScaleModifier(0.4f, 0.0f, 1f,EaseBounceOut.getInstance()));
			setOnAreaTouchTraversalFrontToBack();
			
			// Hides the activity's image view while the dialog is up.
			ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
		}

	 private void dialog() 
		{			
			// full-screen overlay that swallows touches behind the dialog
			transImg = new AnimatedSprite(0f, 0f,  480,800,dialogueRegion, ResMgr().vbom)
			{
				public boolean onAreaTouched(TouchEvent e,float x, float y)
				{	
					return true;
				}			
			};			
			ResourceManager.getInstance().activity.hud.attachChild(transImg);
			// The overlay is attached to the HUD after every panel and the arrow, so it is drawn
			// above them and receives taps first under front-to-back traversal.
			transImg.animate(new long[] { 1 }, new int[] { 4 });
			// Hidden until appearDialog sets scale 1. dialog is a child of the overlay, and the
			// buttons are children of dialog, so they all scale with their parents.
			transImg.setScale(0);
			
			dialog = new AnimatedSprite(10f, 300f, 460,317,  dialogueRegion, ResMgr().vbom);
			transImg.attachChild(dialog);
			dialog.animate(new long[] { 1 }, new int[] { 1 });
			dialog.setScale(0);
					
			yesButton = new AnimatedSprite(55f, 155f, 174,81, dialogueRegion, ResMgr().vbom)
			{
				@Override
				public boolean onAreaTouched(final TouchEvent e,final float touchX, final float touchY)
				{
					if (e.isActionDown())
					{
						// Detaching runs on the engine's update thread, so the HUD is not changed
						// while the engine is drawing it. This clears the panels, arrow and dialog
						// before the menu scene takes over.
						ResMgr().engine.runOnUpdateThread(new Runnable()
						{
							public void run()
							{
								ResMgr().activity.hud.detachChildren();
							}
						});
						// The image view is hidden only when the activity holds one.
						if (ResMgr().activity.img != null)
						{
							ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
						}
						SceneManager.getInstance().createMenuScene();						
					}
					return true;
				}
			};
			dialog.attachChild(yesButton);
			yesButton.animate(new long[] { 1 }, new int[] { 3 });

			// Placed at x 235, beside yesButton at x 55, inside the 460-wide dialog.
			noButton = new AnimatedSprite(235f, 155f,174,81, dialogueRegion, ResMgr().vbom)
			{
				@Override
				public boolean onAreaTouched( final TouchEvent e ,  final float touchX, final float touchY)
				{
					if (e.isActionDown())
					{
						// Ends the whole process at once, with no scene change or cleanup in this
						// class.
						System.exit(0);
					}
					return true;
				} 
			}; 
			dialog.attachChild(noButton);
			noButton.animate(new long[] { 1 }, new int[] { 0 });
		}
	 
	 
	/**
	 * A shorthand for ResourceManager.getInstance(), used so the sprite constructors stay short.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}

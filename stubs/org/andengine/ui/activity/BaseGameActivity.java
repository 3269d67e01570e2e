// Stand-in for AndEngine's BaseGameActivity: builds the engine and the game in onCreate, and runs the
// engine's loop while the activity is resumed. Nothing is drawn.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {

	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
		try {
			// Resources, scene and population are all built inside onCreate, whereas AndEngine
			// starts this chain only once its GL surface has been created.
			onCreateResources(new GameCallback());
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Each step starts when the one before it reports that it is finished. */
	private class GameCallback implements OnCreateResourcesCallback, OnCreateSceneCallback, OnPopulateSceneCallback {
		@Override
		public void onCreateResourcesFinished() {
			try {
				onCreateScene(this);
			} catch (final Exception e) {
				throw new RuntimeException(e);
			}
		}

		@Override
		public void onCreateSceneFinished(final Scene pScene) {
			mEngine.setScene(pScene);
			try {
				onPopulateScene(pScene, this);
			} catch (final Exception e) {
				throw new RuntimeException(e);
			}
		}

		@Override
		public void onPopulateSceneFinished() {
		}
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		setContentView(mRenderSurfaceView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseGame();
	}

	@Override
	public synchronized void onResumeGame() {
		mEngine.start();
	}

	@Override
	public synchronized void onPauseGame() {
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}

	public void toastOnUIThread(final CharSequence pText) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(BaseGameActivity.this, pText, Toast.LENGTH_SHORT).show();
			}
		});
	}
}

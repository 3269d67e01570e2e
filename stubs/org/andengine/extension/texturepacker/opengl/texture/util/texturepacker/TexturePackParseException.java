// Stand-in for the AndEngine TexturePacker extension's TexturePackParseException.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

public class TexturePackParseException extends Exception {

	public TexturePackParseException(final String pMessage) {
		super(pMessage);
	}

	public TexturePackParseException(final Throwable pCause) {
		super(pCause);
	}
}

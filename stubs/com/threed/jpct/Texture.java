// Stand-in for the jPCT engine, which no registry serves: a texture read from an image file.
package com.threed.jpct;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Texture {
	private final BufferedImage imagen;

	public Texture(String archivo) {
		try {
			imagen = ImageIO.read(new File(archivo));
		} catch (IOException e) {
			throw new RuntimeException("Can't read " + archivo, e);
		}
		if (imagen == null) {
			throw new RuntimeException(archivo + " is not an image");
		}
	}
}

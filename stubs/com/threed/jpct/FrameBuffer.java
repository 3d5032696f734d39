// Stand-in for the jPCT engine, which no registry serves: hands out the AWT canvas the window
// shows; it draws nothing on it.
package com.threed.jpct;

import java.awt.Canvas;
import java.awt.Color;

public class FrameBuffer {
	private final int ancho;
	private final int alto;

	public FrameBuffer(int ancho, int alto, int modo) {
		this.ancho = ancho;
		this.alto = alto;
	}

	public Canvas enableGLCanvasRenderer(int modo) {
		Canvas canvas = new Canvas();
		canvas.setSize(ancho, alto);
		canvas.setBackground(Color.BLACK);
		return canvas;
	}

	public void disableRenderer(int renderer) {
	}

	public void clear() {
	}

	public void update() {
	}

	public void displayGLOnly() {
	}
}

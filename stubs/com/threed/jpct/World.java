// Stand-in for the jPCT engine, which no registry serves: keeps the camera and the objects; lights,
// building and drawing do nothing.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

public class World {
	private final Camera camara = new Camera();
	private final List<Object3D> objetos = new ArrayList<Object3D>();

	public Camera getCamera() {
		return camara;
	}

	public void addObject(Object3D objeto) {
		objetos.add(objeto);
	}

	public int getSize() {
		return objetos.size();
	}

	public void setAmbientLight(int r, int g, int b) {
	}

	public void addLight(SimpleVector posicion, float r, float g, float b) {
	}

	public void buildAllObjects() {
	}

	public void renderScene(FrameBuffer buffer) {
	}

	public void draw(FrameBuffer buffer) {
	}
}

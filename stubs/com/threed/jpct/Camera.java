// Stand-in for the jPCT engine, which no registry serves: a camera with a position and a viewing
// direction, moved along that direction.
package com.threed.jpct;

public class Camera {
	public static final int CAMERA_MOVEIN = 1;
	public static final int CAMERA_MOVEOUT = 2;

	private SimpleVector posicion = new SimpleVector(0, 0, 0);
	private SimpleVector direccion = new SimpleVector(0, 0, 1);

	public void setPosition(float x, float y, float z) {
		posicion = new SimpleVector(x, y, z);
	}

	public SimpleVector getPosition() {
		return new SimpleVector(posicion.x, posicion.y, posicion.z);
	}

	public void lookAt(SimpleVector punto) {
		float dx = punto.x - posicion.x, dy = punto.y - posicion.y, dz = punto.z - posicion.z;
		float largo = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
		direccion = new SimpleVector(dx / largo, dy / largo, dz / largo);
	}

	public void moveCamera(int modo, float distancia) {
		float d = modo == CAMERA_MOVEIN ? distancia : -distancia;
		setPosition(posicion.x + direccion.x * d, posicion.y + direccion.y * d, posicion.z + direccion.z * d);
	}
}

// Stand-in for the jPCT engine, which no registry serves: a 4x4 rotation matrix, applied to row
// vectors (v * M); a new one is the identity.
package com.threed.jpct;

public class Matrix {
	private final float[][] m = new float[4][4];

	public Matrix() {
		for (int i = 0; i < 4; i++) {
			m[i][i] = 1;
		}
	}

	public float get(int fila, int columna) {
		return m[fila][columna];
	}

	public void rotateX(float angulo) {
		girar(1, 2, angulo);
	}

	public void rotateY(float angulo) {
		girar(2, 0, angulo);
	}

	// Multiplica por la rotacion en el plano de los ejes i y j
	private void girar(int i, int j, float angulo) {
		float c = (float) Math.cos(angulo), s = (float) Math.sin(angulo);
		for (int fila = 0; fila < 4; fila++) {
			float mi = m[fila][i], mj = m[fila][j];
			m[fila][i] = mi * c - mj * s;
			m[fila][j] = mi * s + mj * c;
		}
	}
}

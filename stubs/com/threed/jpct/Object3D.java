// Stand-in for the jPCT engine, which no registry serves: an object's name, triangles, rotation,
// children and texture; what only changes the drawing does nothing.
package com.threed.jpct;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class Object3D {
	String nombre;
	private final Mesh malla = new Mesh();
	private Matrix rotacion = new Matrix();
	private final List<Object3D> hijos = new ArrayList<Object3D>();
	private TextureInfo textura;

	public Object3D(int maxTriangulos) {
	}

	public static Object3D mergeObjects(Object3D a, Object3D b) {
		Object3D unido = new Object3D(0);
		for (Object3D o : new Object3D[] {a, b}) {
			for (float[] t : o.malla.triangulos) {
				unido.malla.triangulos.add(t.clone());
			}
		}
		return unido;
	}

	public String getName() {
		return nombre;
	}

	public Mesh getMesh() {
		return malla;
	}

	public Matrix getRotationMatrix() {
		return rotacion;
	}

	public void setRotationMatrix(Matrix matriz) {
		rotacion = matriz;
	}

	public void rotateX(float angulo) {
		rotacion.rotateX(angulo);
	}

	public void rotateY(float angulo) {
		rotacion.rotateY(angulo);
	}

	// Aplica la rotacion actual a las coordenadas de los triangulos
	public void rotateMesh() {
		for (float[] t : malla.triangulos) {
			for (int v = 0; v < 9; v += 3) {
				float x = t[v], y = t[v + 1], z = t[v + 2];
				for (int c = 0; c < 3; c++) {
					t[v + c] = x * rotacion.get(0, c) + y * rotacion.get(1, c) + z * rotacion.get(2, c);
				}
			}
		}
	}

	public void addChild(Object3D hijo) {
		hijos.add(hijo);
	}

	public void setTexture(TextureInfo info) {
		textura = info;
	}

	public TextureInfo getTextureInfo() {
		return textura;
	}

	/**
	 * These drawing setters do nothing in this stub, so the center, environment map, transparency
	 * and color are not kept; jPCT's Object3D stores them for rendering.
	 */
	public void setCenter(SimpleVector centro) {
	}

	public void setEnvmapped(boolean activo) {
	}

	public void setEnvmapMode(boolean modo) {
	}

	public void setTransparency(int nivel) {
	}

	public void setAdditionalColor(Color color) {
	}
}

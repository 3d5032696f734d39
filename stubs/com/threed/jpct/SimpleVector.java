// Stand-in for the jPCT engine, which no registry serves: a point or direction in 3D.
package com.threed.jpct;

public class SimpleVector {
	public static final SimpleVector ORIGIN = new SimpleVector(0, 0, 0);

	public float x;
	public float y;
	public float z;

	public SimpleVector(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}

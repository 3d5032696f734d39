// Stand-in for the jPCT engine, which no registry serves: an object's triangles, nine coordinates
// each.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

public class Mesh {
	final List<float[]> triangulos = new ArrayList<float[]>();

	public int getTriangleCount() {
		return triangulos.size();
	}
}

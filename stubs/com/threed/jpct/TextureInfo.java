// Stand-in for the jPCT engine, which no registry serves: the texture layers of an object, each an
// id with its mode.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

public class TextureInfo {
	private final List<int[]> capas = new ArrayList<int[]>();

	public TextureInfo(int id) {
		add(id, 0);
	}

	public void add(int id, int modo) {
		capas.add(new int[] {id, modo});
	}

	public int getTextureID(int capa) {
		return capas.get(capa)[0];
	}
}

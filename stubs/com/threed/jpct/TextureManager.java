// Stand-in for the jPCT engine, which no registry serves: the one registry of textures by name,
// each name with its id.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextureManager {
	private static final TextureManager instancia = new TextureManager();

	private final Map<String, Integer> ids = new HashMap<String, Integer>();
	private final List<Texture> texturas = new ArrayList<Texture>();

	public static TextureManager getInstance() {
		return instancia;
	}

	public void addTexture(String nombre, Texture textura) {
		ids.put(nombre, texturas.size());
		texturas.add(textura);
	}

	public int getTextureID(String nombre) {
		return ids.get(nombre);
	}

	public Texture getTexture(String nombre) {
		return texturas.get(ids.get(nombre));
	}

	public void replaceTexture(String nombre, Texture textura) {
		texturas.set(ids.get(nombre), textura);
	}
}

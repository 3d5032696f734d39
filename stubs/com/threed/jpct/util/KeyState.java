// Stand-in for the jPCT engine, which no registry serves: one key press (state true) or release
// (state false); NONE when no key event is waiting.
package com.threed.jpct.util;

import java.awt.event.KeyEvent;

public class KeyState {
	public static final KeyState NONE = new KeyState(KeyEvent.VK_UNDEFINED, false);

	private final int codigo;
	private final boolean estado;

	public KeyState(int codigo, boolean estado) {
		this.codigo = codigo;
		this.estado = estado;
	}

	public int getKeyCode() {
		return codigo;
	}

	public boolean getState() {
		return estado;
	}
}

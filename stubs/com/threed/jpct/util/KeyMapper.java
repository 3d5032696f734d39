// Stand-in for the jPCT engine, which no registry serves: queues the key presses and releases of a
// component, to be polled oldest first.
package com.threed.jpct.util;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class KeyMapper extends KeyAdapter {
	private final Queue<KeyState> cola = new ConcurrentLinkedQueue<KeyState>();

	public KeyMapper(Component componente) {
		componente.addKeyListener(this);
	}

	@Override
	public void keyPressed(KeyEvent e) {
		cola.add(new KeyState(e.getKeyCode(), true));
	}

	@Override
	public void keyReleased(KeyEvent e) {
		cola.add(new KeyState(e.getKeyCode(), false));
	}

	public KeyState poll() {
		KeyState estado = cola.poll();
		return estado == null ? KeyState.NONE : estado;
	}
}

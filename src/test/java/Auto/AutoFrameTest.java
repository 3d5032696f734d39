/*
 * Drives the Auto window end to end: each test builds AutoFrame, lets its RenderThread run, then
 * acts through button handlers and key events and reads back the world, the car's rotation and the
 * camera. Results appear only after the render thread acts on an event, which is why the tests
 * sleep before reading. The movement checks expect fixed steps of 0.02 radians of turn and one
 * unit of camera travel, and accept any whole number of them.
 */
package Auto;

import static org.junit.Assert.*;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.TextureInfo;
import com.threed.jpct.TextureManager;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each test opens the window as main does and drives the running RenderThread through the
 * button handlers and key events on the canvas.
 */
public class AutoFrameTest {
	AutoFrame ventana;
	RenderThread render;

	@Before
	public void abrir() {
		ventana = new AutoFrame();
		ventana.setVisible(true);
		render = ventana.render;
	}

	@After
	public void cerrar() throws InterruptedException {
		// Stops the render loop through its salir flag and waits up to two seconds for the thread
		// before the window is disposed.
		render.salir = true;
		render.join(2000);
		ventana.dispose();
	}

	// Envia la tecla a los oyentes del canvas, como lo haria AWT con el foco en el
	void tecla(int codigo, boolean presionada) {
		// Calling the listeners directly skips the AWT event queue and focus, so the key reaches
		// the KeyMapper even when the canvas is not focused.
		KeyEvent e = new KeyEvent(ventana.canvasRender, presionada ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED,
				System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : ventana.canvasRender.getKeyListeners()) {
			if (presionada) l.keyPressed(e); else l.keyReleased(e);
		}
	}

	void mantener(int codigo, long ms) throws InterruptedException {
		tecla(codigo, true);
		Thread.sleep(ms);
		tecla(codigo, false);
		// The pause after the release gives the render thread time to consume it before the caller
		// reads the result.
		Thread.sleep(100);
	}

	float giro() {
		// Reads the yaw from the matrix: rotateY(a) on the identity leaves sin a at (2,0) and cos
		// a at (0,0), so three turns of -0.02 read back as -0.06.
		return (float) Math.atan2(render.carro.getRotationMatrix().get(2, 0), render.carro.getRotationMatrix().get(0, 0));
	}

	Object3D[] grupos() {
		return new Object3D[] {render.vidrios, render.capo, render.aros, render.medio, render.atrasO,
				render.adelanteO, render.abajo, render.otros};
	}

	@Test
	public void arrancarMuestraLaVentanaYCorreElRender() {
		assertEquals("Ejemplo de JPCT", ventana.getTitle());
		int botones = 0;
		for (Component c : ventana.getContentPane().getComponents()) {
			if (c instanceof JButton && ((JButton) c).getIcon().getIconWidth() == 30) botones++;
		}
		assertEquals(8, botones);
		assertTrue(ventana.canvasRender.isShowing());
		assertEquals(480, ventana.canvasRender.getWidth());
		assertEquals(320, ventana.canvasRender.getHeight());
		assertEquals(8, ventana.mundo.getSize());
		assertNotNull(TextureManager.getInstance().getTexture("ENV.JPG"));
		assertTrue(render.isAlive());
	}

	@Test
	public void cargarRepartePartesPorPrefijo() {
		for (Object3D grupo : grupos()) {
			assertEquals(12, grupo.getMesh().getTriangleCount());
		}
	}

	@Test
	public void cargarSinModeloDejaLosGruposVacios() {
		// Emptying the groups first lets the test see that loading a missing file adds nothing,
		// and that cargar returns instead of letting the loader's exception escape.
		render.vidrios = render.capo = render.aros = render.medio = new Object3D(0);
		render.atrasO = render.adelanteO = render.abajo = render.otros = new Object3D(0);
		render.cargar("NOEXISTE.3DS", 0.1f);
		for (Object3D grupo : grupos()) {
			assertEquals(0, grupo.getMesh().getTriangleCount());
		}
	}

	@Test
	public void botonCambiaElColorDeLaCarroceria() throws InterruptedException {
		TextureManager tm = TextureManager.getInstance();
		ventana.btn_verdeMouseReleased(null);
		assertSame(ventana.colores[2], tm.getTexture("ATRAS.JPG"));
		for (Object3D grupo : new Object3D[] {render.atrasO, render.adelanteO, render.medio, render.abajo, render.capo}) {
			TextureInfo info = grupo.getTextureInfo();
			assertEquals(tm.getTextureID("ATRAS.JPG"), info.getTextureID(0));
			assertEquals(tm.getTextureID("ENV.JPG"), info.getTextureID(1));
		}
		assertNull(render.vidrios.getTextureInfo());
		// Focus is granted asynchronously, so this waits up to one second (50 × 20 ms) for the
		// canvas to get it.
		for (int i = 0; i < 50 && !ventana.canvasRender.isFocusOwner(); i++) Thread.sleep(20);
		assertTrue(ventana.canvasRender.isFocusOwner());
	}

	@Test
	public void flechasLateralesGiranElCarro() throws InterruptedException {
		mantener(KeyEvent.VK_LEFT, 200);
		float izquierda = giro();
		assertTrue(izquierda < -0.05f);
		assertEquals(Math.round(izquierda / 0.02f), izquierda / 0.02f, 0.01f);
		mantener(KeyEvent.VK_RIGHT, 400);
		assertTrue(giro() > izquierda + 0.05f);
		// Ambas juntas se anulan: a lo sumo se lee a mitad de un cuadro
		tecla(KeyEvent.VK_LEFT, true);
		tecla(KeyEvent.VK_RIGHT, true);
		Thread.sleep(100);
		float antes = giro();
		Thread.sleep(200);
		// The 0.021 tolerance allows one 0.02 step read mid-frame, plus float error.
		assertEquals(antes, giro(), 0.021f);
	}

	@Test
	public void flechasArribaYAbajoMuevenLaCamara() throws InterruptedException {
		mantener(KeyEvent.VK_UP, 200);
		SimpleVector p = ventana.camara.getPosition();
		// Avanza por la direccion de la vista, de (0,-8,-15) hacia (0,0,15), en pasos de 1
		float pasos = (float) Math.sqrt((p.y + 8) * (p.y + 8) + (p.z + 15) * (p.z + 15));
		assertTrue(p.z > -15 && pasos >= 3);
		assertEquals(Math.round(pasos), pasos, 0.01f);
		// Going from (0,-8,-15) toward (0,0,15), y rises 8 for every 30 of z, whatever the number
		// of steps.
		assertEquals(8 / 30f, (p.y + 8) / (p.z + 15), 0.001f);
		mantener(KeyEvent.VK_DOWN, 400);
		assertTrue(ventana.camara.getPosition().z < -15);
	}

	@Test
	public void escapeTerminaElRender() throws InterruptedException {
		tecla(KeyEvent.VK_ESCAPE, true);
		render.join(2000);
		assertFalse(render.isAlive());
	}
}

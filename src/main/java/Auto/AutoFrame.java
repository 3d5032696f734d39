/*
 * Builds the window for a jPCT car viewer: a fixed-size Swing frame with a title label, a bordered
 * panel that holds the OpenGL canvas, and a row of colour buttons. The constructor lays out the
 * widgets and sets global jPCT options. It then creates the world, light, camera and frame buffer
 * and passes them, with the key mapper and canvas, to a RenderThread that draws frames and reacts
 * to keys. Each button swaps the car body texture through that thread and gives focus back to the
 * canvas. Closing the window stops the thread and the process.
 */
package Auto;

import com.threed.jpct.Camera;
import com.threed.jpct.Config;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.World;
import com.threed.jpct.util.KeyMapper;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * Owns the scene objects and hands them to the render thread; after construction the Swing side
 * reaches the thread through texturaActual, cambiarTextura, salir and stop.
 */
public class AutoFrame extends JFrame {

 	World mundo;
 	Camera camara; 
 	FrameBuffer buffer;
 	/**
 	 * Colour textures indexed in the order loaded in the constructor, 0 for ROJO.JPG through 7 for
 	 * BLANCO.JPG; each button handler uses one fixed index, so that order and the handlers must
 	 * stay in step.
 	 */
 	Texture colores[];
 	KeyMapper mapaTeclas;
 	Canvas canvasRender;
 	RenderThread render;

    public AutoFrame() {
 
 		initComponents();
 		 
 		// Fixed bounds with resizing turned off, because initComponents places every widget at
 		// absolute pixel positions under a null layout.
 		setBounds(100, 100, 520, 500);
 		setResizable(false);
 		this.setTitle("Ejemplo de JPCT");
 		
 		// Global jPCT settings, assigned before the World and FrameBuffer below are created; 20000
 		// caps the visible polygons and 12000 is the far clipping distance.
 		Config.maxPolysVisible=20000;
 		Config.farPlane=12000;
 		Config.glMipmap=false;
 		Config.glForceEnvMapToSecondStage = true;
 
 		//Crear mundo para el renderizado de las imagenes
 		mundo = new World();

 		//Establecer algunos parámetros para el mundo
 		mundo.setAmbientLight(120,120,120);
 		// In jPCT negative y points up, so this light sits 30 units above the origin.
 		mundo.addLight(new SimpleVector(0,-30,0), 20,20,20);
 		
 		//Establecer algunos parámetros para la posicion de la camara
 		camara = mundo.getCamera();
 		// The camera starts 8 units up and 15 back and is aimed forward along z toward the model.
 		camara.setPosition(0,-8,-15);
 		camara.lookAt(new SimpleVector(0,0,15));

		//Definir parametros para el Renderer grafico con el tamaño de la ventana
 		buffer = new FrameBuffer(480, 320, 0);
 		//Desactivar el renderer por software
 		buffer.disableRenderer(1);

 		//Establecer el objeto Canvas como el objeto visual por donde se mostrará el trabajo final
 		canvasRender = buffer.enableGLCanvasRenderer(1);

 		//Mapeador de teclas. Guie los eventos del teclado al canvasRender
 		mapaTeclas = new KeyMapper(canvasRender);

		//Poner el canvasRender sobre el pnl_Canvas designado en las propiedades
 		pnl_Canvas.add(canvasRender);

 		//Se Crea un objeto del Thread para manejar los multiples hilos de ejecución
 		render = new RenderThread(mundo,buffer,mapaTeclas,canvasRender);
 		// Set only after the thread is constructed, because the RenderThread constructor resets
 		// OGL to false; while it is true, run calls displayGLOnly on every frame.
 		RenderThread.OGL = true;
 		
		//Iniciar el Thread que controlará el desarrollo de todos los procesos de animacion y movimiento de los
		// objetos dentro del ambiente
 		render.start();
 		
 		//Cargar las texturas disponibles sobre un arreglo
		colores = new Texture[8]; 
 		// These load after render.start(), so the frame loop is already running; the path is the
 		// package directory on disk returned by getPath, plus Texturas/.
 		colores[0] =  new Texture(render.getPath()+"Texturas/ROJO.JPG");	
 		colores[1] =  new Texture(render.getPath()+"Texturas/AZUL.JPG");
 		colores[2] =  new Texture(render.getPath()+"Texturas/VERDE.JPG");
 		colores[3] =  new Texture(render.getPath()+"Texturas/NEGRO.JPG");
 		colores[4] =  new Texture(render.getPath()+"Texturas/TOMATE.JPG");
 		colores[5] =  new Texture(render.getPath()+"Texturas/AMARILLO.JPG");
 		colores[6] =  new Texture(render.getPath()+"Texturas/GRIS.JPG");
 		colores[7] =  new Texture(render.getPath()+"Texturas/BLANCO.JPG");
    }

    /**
     * Creates the title label, the canvas panel and the eight colour buttons, places each at fixed
     * pixel bounds, and wires each button's mouse release to its own handler.
     */
    private void initComponents() {
        btn_blanco = new JButton();
        btn_gris = new JButton();
        pnl_Canvas = new JPanel();
        btn_amarillo = new JButton();
        btn_negro = new JButton();
        btn_verde = new JButton();
        btn_azul = new JButton();
        btn_rojo = new JButton();
        btn_tomate = new JButton();
        jLabel1 = new JLabel();
        getContentPane().setLayout(null);
        // Closing the window goes through exitForm, so the render loop is flagged to stop before
        // the JVM exits.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });
        // Button icons come from the classpath resource /Auto/Texturas/, which is separate from
        // the file-system path used for the 3D textures; a missing resource makes getResource
        // return null, and the ImageIcon constructor then fails.
        btn_blanco.setIcon(new ImageIcon(getClass().getResource("/Auto/Texturas/BLANCO.JPG")));
        // Reacts to mouse release instead of an action event, so only mouse clicks change the
        // colour; every button repeats this pattern.
        btn_blanco.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                btn_blancoMouseReleased(evt);
            }
        }
        );
        getContentPane().add(btn_blanco);
        // Buttons are 30 pixels square on a 40-pixel pitch along y 420: rojo at x 100, then azul
        // 140, verde 180, negro 220, tomate 260, amarillo 300, gris 340 and blanco 380.
        btn_blanco.setBounds(380, 420, 30, 30);
        btn_gris.setIcon(new ImageIcon(getClass().getResource("/Auto/Texturas/GRIS.JPG")));
        btn_gris.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent evt) {
                btn_grisMouseReleased(evt);
            }
        }
        );
        getContentPane().add(btn_gris);
        btn_gris.setBounds(340, 420, 30, 30);
        pnl_Canvas.setBorder(new EtchedBorder());
        getContentPane().add(pnl_Canvas);
        // 490 by 330 leaves a margin around the 480 by 320 frame buffer canvas that the
        // constructor adds to this panel.
        pnl_Canvas.setBounds(10, 70, 490, 330);
        btn_amarillo.setIcon(new ImageIcon(getClass().getResource("/Auto/Texturas/AMARILLO.JPG")));
        btn_amarillo.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                btn_amarilloMouseReleased(evt);
            }
        }
        );
        getContentPane().add(btn_amarillo);
        btn_amarillo.setBounds(300, 420, 30, 30);
        btn_negro.setIcon(new ImageIcon(getClass().getResource("/Auto/Texturas/NEGRO.JPG")));
        btn_negro.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                btn_negroMouseReleased(evt);
            }
        }
        );
        getContentPane().add(btn_negro);
        btn_negro.setBounds(220, 420, 30, 30);
        btn_verde.setIcon(new ImageIcon(getClass().getResource("/Auto/Texturas/VERDE.JPG")));
        btn_verde.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                btn_verdeMouseReleased(evt);
            }
        }
        );
        getContentPane().add(btn_verde);
        btn_verde.setBounds(180, 420, 30, 30);
        btn_azul.setIcon(new ImageIcon(getClass().getResource("/Auto/Texturas/AZUL.JPG")));
        btn_azul.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                btn_azulMouseReleased(evt);
            }
        }
        );
        getContentPane().add(btn_azul);
        btn_azul.setBounds(140, 420, 30, 30);
        btn_rojo.setIcon(new ImageIcon(getClass().getResource("/Auto/Texturas/ROJO.JPG")));
        btn_rojo.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                btn_rojoMouseReleased(evt);
            }
        }
        );
        getContentPane().add(btn_rojo);
        btn_rojo.setBounds(100, 420, 30, 30);
        btn_tomate.setIcon(new ImageIcon(getClass().getResource("/Auto/Texturas/TOMATE.JPG")));
        btn_tomate.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                btn_tomateMouseReleased(evt);
            }
        }
        );
        getContentPane().add(btn_tomate);
        btn_tomate.setBounds(260, 420, 30, 30);
        jLabel1.setFont(new Font("Bookman Old Style", Font.BOLD, 18)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Ejemplo desarrollado con Jpct usando java");
        jLabel1.setBorder(new EtchedBorder());
        getContentPane().add(jLabel1);
        jLabel1.setBounds(10, 20, 490, 40);

        pack();
    }

    /**
     * Each colour handler sets texturaActual before calling cambiarTextura, which reads it, so the
     * assignment has to come first; this handler uses index 2, VERDE.JPG.
     */
    final void btn_verdeMouseReleased(MouseEvent evt) {
        render.texturaActual=colores[2];
        render.cambiarTextura("Base");
        // The clicked button has taken keyboard focus; giving focus back to the canvas lets the
        // KeyMapper attached to it keep receiving arrow keys.
        canvasRender.requestFocus();
    }

    final void btn_negroMouseReleased(MouseEvent evt) {
       render.texturaActual=colores[3];
       render.cambiarTextura("Base");
       canvasRender.requestFocus();
    }

    final void btn_tomateMouseReleased(MouseEvent evt) {
       render.texturaActual=colores[4];
       render.cambiarTextura("Base");
       canvasRender.requestFocus();
    }

    final void btn_amarilloMouseReleased(MouseEvent evt) {
       render.texturaActual=colores[5];
       render.cambiarTextura("Base");
       canvasRender.requestFocus();
    }

    final void btn_grisMouseReleased(MouseEvent evt) {
        render.texturaActual=colores[6];
       render.cambiarTextura("Base");
       canvasRender.requestFocus();
    }

    final void btn_blancoMouseReleased(MouseEvent evt) {
       render.texturaActual=colores[7];
       render.cambiarTextura("Base");
       canvasRender.requestFocus();
    }

    final void btn_azulMouseReleased(MouseEvent evt) {
       render.texturaActual=colores[1];
       render.cambiarTextura("Base");
       canvasRender.requestFocus();
    }

    final void btn_rojoMouseReleased(MouseEvent evt) {
       render.texturaActual=colores[0];
       render.cambiarTextura("Base");
       canvasRender.requestFocus();
    }

    /**
     * Sets salir so the loop in run ends, stops the thread, drops the reference and ends the JVM.
     */
    final void exitForm(WindowEvent evt) {
      render.salir=true;
      render.stop();
      render = null;
      System.exit(0);
    }

    public static void main(String args[]) {
        // Entry point; constructing the frame already starts the render thread before the window
        // is shown.
        new AutoFrame().show();
    }

    private JButton btn_blanco;
    private JButton btn_gris;
    private JPanel pnl_Canvas;
    private JButton btn_amarillo;
    private JButton btn_negro;
    private JButton btn_verde;
    private JButton btn_azul;
    private JButton btn_rojo;
    private JButton btn_tomate;
    private JLabel jLabel1;
}

/*
 * Loads a car model from a 3DS file, sorts its parts into named groups, and runs the frame loop
 * that renders the world and turns key presses into car rotation and camera movement. The
 * constructor registers every file in the Texturas directory with the TextureManager and fills the
 * groups through cargar. It then parents the groups to a carro object, which is not itself added
 * to the world, and adds the groups to the world. Until salir is set, run sleeps, draws a frame,
 * drains the key queue into boolean flags with obtenerEventos, and applies them with
 * hacerMovimientos. cambiarTextura, called from the Swing side, recolours the body groups.
 */
package Auto;

import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Loader;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureInfo;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.threed.jpct.util.KeyMapper;
import com.threed.jpct.util.KeyState;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.event.KeyEvent;
import java.io.File;

public class RenderThread extends Thread {
    
    // Declaración de variables globales --------------------------------
 	World mundo;
 	FrameBuffer buffer;
 	KeyMapper mapaTeclas;
 	KeyState estadoTeclas;
 	TextureManager manejadorTexturas;
 	Texture texturaActual;
 	
 	boolean izquierda;
 	boolean derecha;
  boolean adelante;
  boolean atras;
  boolean luces;
  boolean salir;
  /**
   * Static and shared: the constructor clears it and the frame sets it afterwards.
   */
  static boolean OGL=false;
  // Objetos ----------------------------------------------------------
 	Object3D atrasO;
 	Object3D adelanteO;
 	Object3D otros;
 	Object3D abajo;
 	Object3D medio;
 	Object3D vidrios;
 	Object3D aros;
 	Object3D base;
 	Object3D capo;
 	Object3D carro;
 	Canvas canvas;
	
    // Constructor -------------------------------------------------------

    public RenderThread(World mundo, FrameBuffer buffer, KeyMapper mp,Canvas canvas) {
    	
  		OGL = false;
  		this.mundo = mundo;
  		this.buffer = buffer;
  		this.mapaTeclas = mp;
  		this.canvas = canvas;
  		// Registers the directory's textures under their bare file names; cambiarTextura later
  		// looks up ATRAS.JPG and ENV.JPG among them.
  		this.texturas();
 		  // Empty placeholders that cargar merges parts into; mergeObjects returns new objects, so
 		  // these fields are reassigned during loading.
 		  vidrios = new Object3D(0);
 		  capo = new Object3D(0);
 		  atrasO=new Object3D(0);
  		adelanteO=new Object3D(0);
  		medio=new Object3D(0);
  		abajo=new Object3D(0);
  		otros=new Object3D(0);
  		aros=new Object3D(0);
  		carro = new Object3D(0);
  		cargar("CARROGO.3DS", 0.1f);
  		
  		// Children are attached only after cargar, because only then do the fields point at the
  		// merged objects; rotating carro turns every group with it.
  		carro.addChild(atrasO);
  		carro.addChild(adelanteO);
  		carro.addChild(medio);
  		carro.addChild(abajo);
  		carro.addChild(otros);
  		carro.addChild(vidrios);
  		carro.addChild(aros);
  		carro.addChild(capo);

  		// Environment mapping goes on the five body groups that cambiarTextura later textures;
  		// vidrios, aros and otros are left without it.
  		setEnv(atrasO);
  		setEnv(adelanteO);
  		setEnv(medio);
  		setEnv(abajo);
  		setEnv(capo);


  		vidrios.setTransparency(1);

 
        mundo.addObject(atrasO);
        mundo.addObject(adelanteO);
        mundo.addObject(medio);
        mundo.addObject(otros);
        mundo.addObject(aros);
        mundo.addObject(capo);
        mundo.addObject(abajo);
        mundo.addObject(vidrios);
  		
   		aros.setAdditionalColor(new Color(20,20,30));

   mundo.buildAllObjects();
 	}
 
	// método para activar los mapas de ambiente para asi dar mas
	// realismo a los reflejos del medio ambiente sobre los objetos
  	void setEnv(Object3D o) {
    	o.setEnvmapped(true);
  		o.setEnvmapMode(false);
    }

  // Metodo para cargar los objetos 3D Proporcionando el nombre del archivo en forma string,
  //  y el valor escala para aplicarlo a todo el objeto
 	public void cargar(String nombre, float escala) {
 		 
      	try {
 		  	// Each mesh in the file becomes one Object3D, scaled by escala (0.1 from the
 		  	// constructor).
 		  	Object3D partes[] =  Loader.load3DS(getPath()+"3DS/"+nombre, escala);
 		  	for (int i = 0; i < partes.length; i++) {
 		  		Object3D part = partes[i];
			  	// The -π/2 turn about x is baked into the vertices by rotateMesh, and the rotation
			  	// matrix is then reset, so the part carries no rotation of its own afterwards.
			  	part.setCenter(SimpleVector.ORIGIN);
			  	part.rotateX( - (float) Math.PI / 2f);
 		  		part.rotateMesh();
 		  		part.setRotationMatrix(new Matrix());
 		  		
 		  		// Odd-indexed parts (1, 3, 5 and so on) get transparency 0.
 		  		if ((i & 1) == 1) {
			    part.setTransparency(0);
			  }
 		  		
			  // Prefixes are tested in order and case-sensitively, and the first match wins; for
			  // example, eje_trasero goes to aros, while Capo falls through to otros.
			  if (part.getName().startsWith("ventana") ||
			    part.getName().startsWith("vidrio") ||
			    part.getName().startsWith("parabrisa")) {
			    vidrios = Object3D.mergeObjects(vidrios, part);
			  } else if (part.getName().startsWith("capo")) {
 		  			capo = Object3D.mergeObjects(capo, part);
			  } else if (part.getName().startsWith("Aro")
		  				|| part.getName().startsWith("eje") ) {
 		  			aros = Object3D.mergeObjects(aros, part);
			  } 
			  else if (part.getName().startsWith("medio") 
			    || part.getName().startsWith("frente")
			    || part.getName().startsWith("cubreespe") ) {
 		  			medio = Object3D.mergeObjects(medio, part);
			  } 
			  else if (part.getName().startsWith("atras") ) {
 		  			atrasO = Object3D.mergeObjects(atrasO, part);
			  } 
			  else if (part.getName().startsWith("adelante") ) {
 		  			adelanteO = Object3D.mergeObjects(adelanteO, part);
			  } 
			  else if (part.getName().startsWith("abajo") ) {
 		  			abajo = Object3D.mergeObjects(abajo, part);
			  } 
			  else {
 		  			otros	= Object3D.mergeObjects(otros, part);
			  }
 		  	}
      	}
      	catch (Exception ex) {
      		// A failed load is only printed; the groups stay empty and construction goes on.
      		ex.printStackTrace();
      	}
 	}
 
 	public void run() {
 
 		while (!salir) {
 			try { 
 				// The 20 ms pause limits the loop to about 50 frames a second; at that rate a held
 				// arrow key turns the car by at most about 1 radian per second (50 × 0.02).
 				sleep(20);
 				}
 			catch (Exception e) { 
 				this.stop();
 				}
 			buffer.clear();  			
 			buffer.update();
 			//Detectar la escena para generar la imagen
 			mundo.renderScene(buffer);
 			//Dibujar la imagen final
 			mundo.draw(buffer);
 			if (OGL)
 				buffer.displayGLOnly();
 				
			canvas.repaint();
			//Depurar eventos y filtrar movimientos y eventos de teclas
			estadoTeclas = null;
			// Polls until NONE, so every queued key change is applied in this frame rather than
			// one per frame.
			do {
				estadoTeclas = mapaTeclas.poll();
				if (estadoTeclas != KeyState.NONE) {
					obtenerEventos(estadoTeclas);
				}
			} while (estadoTeclas != KeyState.NONE);

			//Aplicar los movimientos segun las teclas presionadas
			hacerMovimientos();
 		}
 		//Desactivar el renderer OpenGL
 		buffer.disableRenderer(2);
		this.stop();
 	}
 

	//Método que maneja todos los aspectos de movimiento 
 	public void hacerMovimientos() {
 		
		// The flags keep the last pressed state, so a held key acts on every frame until its
		// release clears the flag.
		if (izquierda) 
  			moverIzquierda();
		
		if (derecha)
			moverDerecha();
	
		if (atras){
  			// Moves the camera 1 unit along its viewing direction: out for the down key, in for
  			// the up key.
  			mundo.getCamera().moveCamera(Camera.CAMERA_MOVEOUT, 1f);
		}
		
		if (adelante) {
  			mundo.getCamera().moveCamera(Camera.CAMERA_MOVEIN, 1f);      
		}

	}

  //Rutina para saber que evento se ha provocado con el teclado
	public void obtenerEventos(KeyState evento) {
		// Key codes are read from the estadoTeclas field, which run sets to the same object as
		// evento just before this call.
		boolean estado = evento.getState();
		if (estadoTeclas.getKeyCode() ==KeyEvent.VK_UP) 
			adelante = estado;
				
		if (estadoTeclas.getKeyCode() ==KeyEvent.VK_DOWN) 
			atras = estado;
			 
		if (estadoTeclas.getKeyCode() ==KeyEvent.VK_LEFT)  
			izquierda = estado;
				 
		if (estadoTeclas.getKeyCode() ==KeyEvent.VK_RIGHT) 	
			derecha = estado;	
		
		// A press sets salir; if the release is drained in the same frame, the flag is cleared
		// again before the loop test.
		if (estadoTeclas.getKeyCode() ==KeyEvent.VK_ESCAPE)
			salir = estado;

		if (estadoTeclas.getKeyCode() ==KeyEvent.VK_SPACE)
			luces = estado;
		
	}

	/**
	 * Returns this class's package directory on disk, ending in a slash, with %20 turned back into
	 * spaces; for example /opt/my%20app/Auto/ becomes /opt/my app/Auto/.
	 */
	public String getPath() {
      System.out.println(getClass().getResource(""));
      return (getClass().getResource("").getFile()).replace("%20", " ");
    }	 
	
	public void texturas() {
		manejadorTexturas = TextureManager.getInstance();
		String pathTextura = getPath()+"Texturas/";	
	     File dir = new File(pathTextura);
			// list returns null when the directory does not exist, and the loop below then throws.
			String texturas[] = dir.list();
         for (int i = 0; i < texturas.length; i++){
				manejadorTexturas.addTexture(texturas[i], new Texture(pathTextura + texturas[i]));
         }
	
	}
		//Método que cambiara la textura de cada una de las partes del modelo
	public void cambiarTextura(String parte) {
		// Only the name Base is acted on; any other value does nothing.
		if (parte.compareTo("Base")==0){
			// Replacing the texture stored under ATRAS.JPG changes what every object using that ID
			// shows.
			manejadorTexturas.replaceTexture("ATRAS.JPG", texturaActual);
			TextureInfo tis = new TextureInfo(manejadorTexturas.getTextureID("ATRAS.JPG"));
     	tis.add(manejadorTexturas.getTextureID("ENV.JPG"),2);
     	// The five body groups share one TextureInfo, with ENV.JPG as the second layer; vidrios,
     	// aros and otros keep their loaded textures.
     	atrasO.setTexture(tis); 
     	adelanteO.setTexture(tis);
     	medio.setTexture(tis);
     	abajo.setTexture(tis);
     	capo.setTexture(tis);
     	
		}
	}

	public void moverIzquierda() {
			//Girar el carro sobre el eje y
			carro.rotateY(-0.02f);
	} 

  public void moverDerecha() {
			//Girar el carro sobre el eje y
			carro.rotateY(0.02f);
	} 
}

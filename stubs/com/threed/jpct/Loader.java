// Stand-in for the jPCT engine, which no registry serves: reads the meshes of a 3DS file, one
// object per named mesh with its triangles.
package com.threed.jpct;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Loader {

	public static Object3D[] load3DS(String archivo, float escala) {
		ByteBuffer datos;
		try {
			datos = ByteBuffer.wrap(Files.readAllBytes(Paths.get(archivo))).order(ByteOrder.LITTLE_ENDIAN);
		} catch (IOException e) {
			throw new RuntimeException("Can't read " + archivo, e);
		}
		if (datos.limit() < 6 || datos.getShort(0) != 0x4D4D) {
			throw new RuntimeException(archivo + " is not a 3DS file");
		}
		List<Object3D> objetos = new ArrayList<Object3D>();
		leerBloques(datos, datos.limit(), null, escala, objetos);
		return objetos.toArray(new Object3D[0]);
	}

	// Recorre los bloques entre la posicion actual y fin: entra en el principal (4D4D), el editor
	// (3D3D), cada objeto con nombre (4000) y su malla (4100); lee los vertices (4110) y las caras
	// (4120), y salta los demas.
	private static void leerBloques(ByteBuffer d, int fin, String nombre, float escala, List<Object3D> objetos) {
		float[] vertices = new float[0];
		while (d.position() < fin) {
			int inicio = d.position();
			int id = d.getShort() & 0xFFFF;
			int finBloque = inicio + d.getInt();
			if (id == 0x4D4D || id == 0x3D3D || id == 0x4100) {
				leerBloques(d, finBloque, nombre, escala, objetos);
			} else if (id == 0x4000) {
				leerBloques(d, finBloque, leerNombre(d), escala, objetos);
			} else if (id == 0x4110) {
				vertices = new float[(d.getShort() & 0xFFFF) * 3];
				for (int i = 0; i < vertices.length; i++) {
					vertices[i] = d.getFloat() * escala;
				}
			} else if (id == 0x4120) {
				Object3D parte = new Object3D(0);
				parte.nombre = nombre;
				int caras = d.getShort() & 0xFFFF;
				for (int i = 0; i < caras; i++) {
					float[] t = new float[9];
					for (int v = 0; v < 9; v += 3) {
						System.arraycopy(vertices, (d.getShort() & 0xFFFF) * 3, t, v, 3);
					}
					d.getShort(); // banderas de la cara
					parte.getMesh().triangulos.add(t);
				}
				objetos.add(parte);
			}
			d.position(finBloque);
		}
	}

	private static String leerNombre(ByteBuffer d) {
		ByteArrayOutputStream nombre = new ByteArrayOutputStream();
		for (byte b = d.get(); b != 0; b = d.get()) {
			nombre.write(b);
		}
		return new String(nombre.toByteArray(), StandardCharsets.ISO_8859_1);
	}
}

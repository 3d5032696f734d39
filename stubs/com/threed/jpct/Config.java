// Stand-in for the jPCT engine, which no registry serves: the settings that Auto sets; nothing reads them.
package com.threed.jpct;

public class Config {
	public static int maxPolysVisible;
	public static float farPlane;
	public static boolean glMipmap;
	public static boolean glForceEnvMapToSecondStage;
}

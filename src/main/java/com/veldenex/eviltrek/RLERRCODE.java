/*
 * Defines the success and failure return codes, 0 and -1.
 */
package com.veldenex.eviltrek;

public class RLERRCODE {
	final static int WEOK = 0;
	final static int WEERR = -1;
}

package com.veldenex.eviltrek;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Square {
	private final FloatBuffer vertexBuffer;
	private final ShortBuffer drawListBuffer;
	
	static float squareCoords[] = {
		//   X		  Y		    Z
		  0.0f,		300.0f,	0.0f,  // top left
		  0.0f,    	  0.0f, 0.0f,  // bottom left
          300.0f,     0.0f,	0.0f,  // bottom right
          300.0f,   300.0f,	0.0f
    };
	
	final static int COORDS_PER_VERTEX = 3;
	
    /**
     * Two triangles, 0-1-2 and 0-2-3, share the 0-2 diagonal to cover the 300 by 300 quad.
     */
    private final short drawOrder[] = { 0, 1, 2, 0, 2, 3 };
    /**
     * 3 coordinates times 4 bytes per float gives 12 bytes per vertex.
     */
    private final int vertexStride = COORDS_PER_VERTEX * 4;

    float color[] = { 0.2f, 0.70980392f, 0.89803922f, 1.0f };

    public Square() {
        // initialize vertex byte buffer for shape coordinates
        ByteBuffer bb = ByteBuffer.allocateDirect(
                // (number of coordinate values * 4 bytes per float)
                squareCoords.length * 4);
        // use the device hardware's native byte order
        bb.order(ByteOrder.nativeOrder());
        
        // create a floating point buffer from the ByteBuffer
        vertexBuffer = bb.asFloatBuffer();
        // add the coordinates to the FloatBuffer
        vertexBuffer.put(squareCoords);
        // set the buffer to read the first coordinate
        ((Buffer) vertexBuffer).position(0);
        
        // initialize byte buffer for the draw list
        ByteBuffer dlb = ByteBuffer.allocateDirect(
                // (# of coordinate values * 2 bytes per short)
                drawOrder.length * 2);
        // Direct buffers passed to GL must use native byte order, like the vertex buffer above.
        dlb.order(ByteOrder.nativeOrder());
        drawListBuffer = dlb.asShortBuffer();
        drawListBuffer.put(drawOrder);
        ((Buffer) drawListBuffer).position(0);
    }
    
    public void draw(GL10 gl) {
    	gl.glMatrixMode(GL10.GL_MODELVIEW);
    	gl.glLoadIdentity();
    	gl.glMatrixMode(GL10.GL_PROJECTION);
    	gl.glLoadIdentity();
    	// Maps units to pixels on a 720 by 1280 portrait frame, so the square spans 300 pixels
    	// from the bottom-left corner.
    	gl.glOrthof(0, 720, 0, 1280, 1, -1);
    	gl.glColor4f(1.0f, 0.0f, 0.0f, 1.0f);

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // A stride of 0 means tightly packed, the same as 12 bytes here.
        gl.glVertexPointer(COORDS_PER_VERTEX, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glDrawElements(GL10.GL_TRIANGLES, drawOrder.length,
        		GL10.GL_UNSIGNED_SHORT, drawListBuffer);
        
        
    }
}

/*
 * Checks the GL calls made by Square.draw by recording them through a dynamic proxy that stores
 * each method's arguments by name and returns null. The expected result is an orthographic 0–720
 * by 0–1280 projection, a red colour and six unsigned-short indices forming two triangles that
 * share vertices 0 and 2.
 */
package com.veldenex.eviltrek;

import static org.junit.Assert.assertArrayEquals;

import java.lang.reflect.Proxy;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;

public class SquareTest {
	@Test
	public void drawsARedQuadAsTwoTrianglesIn720By1280() {
		Map<String, Object[]> calls = new HashMap<>();
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					// Only the last call of each name is kept, so a repeated call is checked by
					// its final arguments.
					calls.put(method.getName(), args);
					return null;
				});
		new Square().draw(gl);
		assertArrayEquals(new Object[] { 0f, 720f, 0f, 1280f, 1f, -1f }, calls.get("glOrthof"));
		assertArrayEquals(new Object[] { 1f, 0f, 0f, 1f }, calls.get("glColor4f"));
		Object[] draw = calls.get("glDrawElements");
		assertArrayEquals(new Object[] { GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT }, Arrays.copyOf(draw, 3));
		short[] indices = new short[6];
		((ShortBuffer) draw[3]).get(indices);
		assertArrayEquals(new short[] { 0, 1, 2, 0, 2, 3 }, indices);
	}
}

/*
 * Copies a geometry's vertex and normal float arrays into direct buffers in native byte order. It
 * also records the vertex count as a third of the vertex array length, one x, y, z triple per
 * vertex, and maps the geometry mode to a GL draw primitive.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class MeshBuffers {

    public final FloatBuffer normalBuffer;
    public final byte drawMode;
    public final FloatBuffer vertexBuffer;
    public final int vertexCount;

    public MeshBuffers(Processor geometry) {
        float[] arr = (float[]) geometry.vertices;
        vertexCount = arr.length / 3;
        // Each float takes 4 bytes; for example, 36 floats need 144 bytes and give 12 vertices.
        vertexBuffer = ByteBuffer.allocateDirect(arr.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(arr);
        ((Buffer) vertexBuffer).flip();
        float[] arr2 = (float[]) geometry.normals;
        normalBuffer = ByteBuffer.allocateDirect(arr2.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(arr2);
        ((Buffer) normalBuffer).flip();
        // GL primitive: 4 = triangles, 5 = triangle strip, 6 = triangle fan
        drawMode = geometry.mode != 1 ? geometry.mode != 2 ? (byte) 4 : (byte) 6 : (byte) 5;
    }
}

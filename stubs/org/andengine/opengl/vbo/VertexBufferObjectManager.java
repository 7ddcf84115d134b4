// Stand-in for AndEngine's VertexBufferObjectManager (AndEngine is served by no registry here):
// sprites are handed one; drawing on a Canvas has no vertex buffers to manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}

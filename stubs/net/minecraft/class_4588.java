// Stand-in for Minecraft's VertexConsumer (class_4588): collects vertices, each moved by its entry's translation, with a colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4588 {

    /** x, y, z, r, g, b, a of each vertex. */
    final List<double[]> vertices = new ArrayList<>();

    public class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
        vertices.add(new double[] {entry.x() + x, entry.y() + y, entry.z() + z, 0, 0, 0, 0});
        return this;
    }

    public class_4588 method_22915(float r, float g, float b, float a) {
        double[] vertex = vertices.get(vertices.size() - 1);
        vertex[3] = r;
        vertex[4] = g;
        vertex[5] = b;
        vertex[6] = a;
        return this;
    }
}

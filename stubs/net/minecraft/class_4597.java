// Stand-in for Minecraft's VertexConsumerProvider (class_4597) and its Immediate (class_4598), which prints the quads it draws.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public interface class_4597 {

    class_4588 method_73477(class_12249 layer);

    class class_4598 implements class_4597 {

        private final Map<class_12249, class_4588> buffers = new HashMap<>();

        @Override
        public class_4588 method_73477(class_12249 layer) {
            return buffers.computeIfAbsent(layer, l -> new class_4588());
        }

        /** Prints each quad of the layer, its corners and its colour, then forgets them. */
        public void method_22994(class_12249 layer) {
            class_4588 buffer = buffers.remove(layer);
            if (buffer == null) return;
            List<double[]> vertices = buffer.vertices;
            for (int i = 0; i + 3 < vertices.size(); i += 4) {
                StringBuilder quad = new StringBuilder("quad");
                for (double[] v : vertices.subList(i, i + 4)) {
                    quad.append(String.format(Locale.ROOT, " (%.2f %.2f %.2f)", v[0], v[1], v[2]));
                }
                double[] c = vertices.get(i);
                System.out.println(quad + String.format(Locale.ROOT, " rgba %.2f %.2f %.2f %.2f", c[3], c[4], c[5], c[6]));
            }
        }
    }
}

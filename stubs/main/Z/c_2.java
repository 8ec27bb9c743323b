// Stand-in for vectorchildfinder's VectorChildFinder (not served; the code names it Z.c_2): shows a
// vector drawable in an ImageView and hands out its named paths; a() = findPathByName, and a path's
// d() = setFillAlpha, e() = setFillColor, f() = setStrokeAlpha. Paths only keep the values set; the ImageView
// holds the finder of the drawing it shows as its tag, so what it shows can be read from the screen.
package Z;

import android.content.Context;
import android.widget.ImageView;
import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private final ImageView imageView;
    private final Map<String, Path> paths = new HashMap<>();

    public c_2(Context context, int vectorRes, ImageView imageView) {
        this.imageView = imageView;
        imageView.setImageResource(vectorRes);
        imageView.setTag(this);
    }

    public Path a(String name) {
        Path path = paths.get(name);
        // Any name gives a path here, made on first use and reused afterwards, so a() never
        // returns null; VectorChildFinder's findPathByName gives null when the drawable has no
        // path of that name.
        if (path == null) {
            path = new Path(name);
            paths.put(name, path);
        }
        return path;
    }

    public class Path {
        public final String name;
        public float fillAlpha = 1f;
        public float strokeAlpha = 1f;
        public Integer fillColor;

        Path(String name) { this.name = name; }

        public void d(float alpha) { fillAlpha = alpha; imageView.invalidate(); }

        public void e(int color) { fillColor = color; imageView.invalidate(); }

        public void f(float alpha) { strokeAlpha = alpha; imageView.invalidate(); }
    }
}

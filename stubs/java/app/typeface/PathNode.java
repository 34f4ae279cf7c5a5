// Stands in for androidx.core's PathParser.PathDataNode (whose constructors are package-private)
// as the app's build named it (app.typeface.PathNode): one command of SVG path data (type) with
// its numbers (params). writePath hands the nodes on to the served PathParser.
package app.typeface;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

public class PathNode {

    public char type;
    public float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathNode(PathNode source) {
        this.type = source.type;
        this.params = source.params.clone();
    }

    /** Appends the commands of nodes to path, as PathParser.PathDataNode.nodesToPath does. */
    public static void writePath(PathNode[] nodes, Path path) {
        StringBuilder pathData = new StringBuilder();
        for (PathNode node : nodes) {
            pathData.append(node.type);
            for (float param : node.params) {
                pathData.append(param).append(',');
            }
        }
        PathParser.PathDataNode[] parsed = PathParser.createNodesFromPathData(pathData.toString());
        if (parsed != null) {
            PathParser.PathDataNode.nodesToPath(parsed, path);
        }
    }
}

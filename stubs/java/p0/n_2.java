// Stands in for androidx.constraintlayout.solver.widgets.analyzer.WidgetGroup (constraintlayout-
// solver 2.0.4) under its renamed name: the widgets of a group, its id and orientation.
package p0;

import java.util.ArrayList;

import o0.Widget;

public class n_2 {
    private static int count;

    public final ArrayList<Widget> a = new ArrayList<>();
    public final int b;
    public int orientation;

    public n_2(int orientation) {
        this.b = count++;
        this.orientation = orientation;
    }

    /** moveTo(orientation, group): hands every widget of this group to the other one. */
    public void c(int orientation, n_2 other) {
        for (Widget widget : a) {
            if (!other.a.contains(widget)) {
                other.a.add(widget);
            }
            if (orientation == 0) {
                widget.n0 = other.b;
            } else {
                widget.o0_3 = other.b;
            }
        }
    }

    /** Grouping.findDependents: puts the widget, and what is connected to it, in a group. */
    public static n_2 findDependents(Widget widget, int orientation, ArrayList groups, n_2 group) {
        int groupId = orientation == 0 ? widget.n0 : widget.o0_3;
        if (groupId != -1 && (group == null || groupId != group.b)) {
            for (Object candidate : groups) {
                if (((n_2) candidate).b == groupId) {
                    if (group != null) {
                        group.c(orientation, (n_2) candidate);
                        groups.remove(group);
                    }
                    group = (n_2) candidate;
                    break;
                }
            }
        } else if (groupId != -1) {
            return group;
        }
        if (group == null) {
            group = new n_2(orientation);
            groups.add(group);
        }
        if (!group.a.contains(widget)) {
            group.a.add(widget);
            if (orientation == 0) {
                widget.n0 = group.b;
                widget.I.c(orientation, group, groups);
                widget.K.c(orientation, group, groups);
            } else {
                widget.o0_3 = group.b;
                widget.J.c(orientation, group, groups);
                widget.M.c(orientation, group, groups);
                widget.L.c(orientation, group, groups);
            }
            widget.P.c(orientation, group, groups);
        }
        return group;
    }
}

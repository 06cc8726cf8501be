// Stand-in for the wysaid library's native deform filter (org.wysaid.nativePort.CGEDeformFilterWrapper),
// whose native code is not served here. Plain: each native call is recorded with its arguments in
// `calls` and printed (as the library logs them); the undo history counts the pushed steps so that
// undo answers whether one was left.
package org.wysaid.nativePort;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each deform call as its name and arguments in calls and prints it, but deforms no mesh,
 * unlike the library's native filter. Undo is only a counter: each push adds one step up to the
 * limit last set by nativeSetUndoSteps, and nativeUndo removes one, or returns false when none is
 * left.
 */
public class CGEDeformFilterWrapper {

    private static int nextAddress = 1;

    /** The native address of the filter. */
    public int a;

    public final List<String> calls = new ArrayList<>();

    private int undoLimit;
    private int undoSteps;

    public static synchronized CGEDeformFilterWrapper create(int width, int height, float stride) {
        CGEDeformFilterWrapper wrapper = new CGEDeformFilterWrapper();
        wrapper.a = wrapper.nativeCreate(width, height, stride);
        return wrapper;
    }

    private void record(String name, Object... args) {
        StringBuilder sb = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? "" : ", ").append(args[i]);
        }
        calls.add(sb.append(')').toString());
        System.out.println("libCGE: " + sb);
    }

    protected int nativeCreate(int width, int height, float stride) {
        int address;
        synchronized (CGEDeformFilterWrapper.class) {
            address = nextAddress++;
        }
        record("nativeCreate", width, height, stride);
        return address;
    }

    public void nativeRelease(int address) {
        record("nativeRelease", address);
    }

    public void nativeRestore(int address) {
        record("nativeRestore", address);
    }

    public void nativeRestoreWithPoint(int address, float x, float y, float w, float h, float radius, float intensity) {
        record("nativeRestoreWithPoint", address, x, y, w, h, radius, intensity);
    }

    public void nativeForwardDeform(int address, float startX, float startY, float endX, float endY, float w, float h, float radius, float intensity) {
        record("nativeForwardDeform", address, startX, startY, endX, endY, w, h, radius, intensity);
    }

    public void nativeBloatDeform(int address, float x, float y, float w, float h, float radius, float intensity) {
        record("nativeBloatDeform", address, x, y, w, h, radius, intensity);
    }

    public void nativeWrinkleDeform(int address, float x, float y, float w, float h, float radius, float intensity) {
        record("nativeWrinkleDeform", address, x, y, w, h, radius, intensity);
    }

    public void nativeShowMesh(int address, boolean show) {
        record("nativeShowMesh", address, show);
    }

    public void nativeSetUndoSteps(int address, int steps) {
        record("nativeSetUndoSteps", address, steps);
        undoLimit = steps;
        undoSteps = Math.min(undoSteps, steps);
    }

    public void nativePushDeformStep(int address) {
        record("nativePushDeformStep", address);
        if (undoSteps < undoLimit) {
            undoSteps++;
        }
    }

    public boolean nativeUndo(int address) {
        record("nativeUndo", address);
        if (undoSteps == 0) {
            return false;
        }
        undoSteps--;
        return true;
    }
}

// Stand-in for Jetpack Compose's Composer (readable name): slot table, locals, nodes as Android views.
package runtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import node.ContainerNode;
import node.ViewParentNode;

/**
 * Unlike Compose's Composer, which recomposes only invalidated scopes and reuses nodes, this
 * rebuilds every view from the root on each pass. Remembered values survive because groups are
 * matched on key and slots by position.
 */
public class UiComposer {
    private static final int NODE_KEY = 125;
    private static volatile UiComposer composing;
    private static volatile Thread composingThread;

    public int compoundKeyHash;
    public boolean inserting;

    private final Context context;
    private final Group root = new Group(0);
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final ArrayDeque<ViewParentNode> parents = new ArrayDeque<>();
    private final ArrayDeque<Map<LocalKey, Object>> locals = new ArrayDeque<>();
    private Frame current;
    private Slot lastSlot;
    private Runnable recomposeAction;
    private boolean pending;

    private static final class Group {
        final int key;
        final List<Object> children = new ArrayList<>();
        RestartScope scope;

        Group(int key) {
            this.key = key;
        }
    }

    private static final class Slot {
        Object value = Slots.EMPTY;
    }

    private static final class Frame {
        final Group group;
        final boolean inserting;
        final int hash;
        int cursor;
        boolean skipped;
        ContainerNode node;

        Frame(Group group, boolean inserting, int hash) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
        }
    }

    public UiComposer(Context context) {
        this.context = context;
    }

    /** Called whenever compoundKeyHash or inserting change; the minified subclass mirrors them. */
    protected void onFieldsChanged() {
    }

    public Context getContext() {
        return context;
    }

    static UiComposer composingOnThisThread() {
        UiComposer c = composing;
        return c != null && composingThread == Thread.currentThread() ? c : null;
    }

    /** What to run when a state read by this composition changes (the host sets it). */
    public void setRecomposeAction(Runnable action) {
        this.recomposeAction = action;
    }

    /** Schedules one recomposition on the main looper. */
    public void invalidate() {
        synchronized (this) {
            if (pending) {
                return;
            }
            pending = true;
        }
        // Compose's Recomposer waits for the frame clock; here one Handler post on the main looper
        // runs recomposeAction, and repeated calls are folded while one is pending.
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                pending = false;
            }
            if (recomposeAction != null) {
                recomposeAction.run();
            }
        });
    }

    public synchronized boolean hasPendingRecomposition() {
        return pending;
    }

    /** Composes content into rootView (whose old children the caller removed), keeping remembered slots. */
    public void composeRoot(ViewGroup rootView, z2.e_2 content) {
        UiComposer previous = composing;
        Thread previousThread = composingThread;
        composing = this;
        composingThread = Thread.currentThread();
        frames.clear();
        parents.clear();
        locals.clear();
        Map<LocalKey, Object> base = new HashMap<>();
        base.put(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b, context);
        base.put(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.a, context.getResources().getConfiguration());
        locals.push(base);
        parents.push(new ContainerNode(rootView));
        current = new Frame(root, root.children.isEmpty(), 0);
        setFields(0, current.inserting);
        try {
            if (content != null) {
                content.f(this, Integer.valueOf(0));
            }
            trim(current);
        } finally {
            composing = previous;
            composingThread = previousThread;
            lastSlot = null;
        }
    }

    private void setFields(int hash, boolean ins) {
        compoundKeyHash = hash;
        inserting = ins;
        onFieldsChanged();
    }

    private void trim(Frame frame) {
        if (!frame.skipped) {
            List<Object> ch = frame.group.children;
            while (ch.size() > frame.cursor) {
                ch.remove(ch.size() - 1);
            }
        }
    }

    private Group startGroup(int key) {
        lastSlot = null;
        List<Object> ch = current.group.children;
        Group found = null;
        for (int i = current.cursor; i < ch.size(); i++) {
            Object entry = ch.get(i);
            if (entry instanceof Group && ((Group) entry).key == key) {
                found = (Group) entry;
                ch.subList(current.cursor, i).clear();
                break;
            }
        }
        boolean fresh = found == null;
        if (fresh) {
            found = new Group(key);
            ch.add(current.cursor, found);
        }
        current.cursor++;
        frames.push(current);
        int hash = Integer.rotateLeft(current.hash, 3) ^ key;
        current = new Frame(found, current.inserting || fresh, hash);
        setFields(hash, current.inserting);
        return found;
    }

    private void endGroup() {
        lastSlot = null;
        trim(current);
        current = frames.pop();
        setFields(current.hash, current.inserting);
    }

    public void startRestartGroup(int key) {
        Group g = startGroup(key);
        if (g.scope == null) {
            g.scope = new RestartScope();
        }
    }

    public RestartScope endRestartGroup() {
        RestartScope scope = current.group.scope;
        endGroup();
        return scope;
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    /** Closes the innermost group; true also closes the node opened by startReusableNode. */
    public void end(boolean isNode) {
        if (isNode && current.node != null) {
            ContainerNode node = current.node;
            current.node = null;
            parents.pop();
            ViewParentNode parent = parents.peek();
            View view = ui.Modifiers.wrapScroll(node.view(), node.modifier());
            if (parent != null) {
                parent.addChild(view, node.modifier());
            }
        }
        endGroup();
    }

    /**
     * Compose compares against the remembered value; these checks always report a change, and
     * isSkipping is always false.
     */
    public boolean changed(Object value) {
        return true;
    }

    public boolean changedInstance(Object value) {
        return true;
    }

    public boolean changedInt(int value) {
        return true;
    }

    public boolean changedBoolean(boolean value) {
        return true;
    }

    public boolean isSkipping() {
        return false;
    }

    /**
     * Compose moves the reader past the group's remaining slots; here it only marks the frame, so
     * trim leaves them in place.
     */
    public void skipToGroupEnd() {
        current.skipped = true;
    }

    public Object rememberedValue() {
        List<Object> ch = current.group.children;
        Slot slot;
        if (current.cursor < ch.size() && ch.get(current.cursor) instanceof Slot) {
            slot = (Slot) ch.get(current.cursor);
        } else {
            slot = new Slot();
            ch.add(current.cursor, slot);
        }
        current.cursor++;
        lastSlot = slot;
        return slot.value;
    }

    public void updateRememberedValue(Object value) {
        if (lastSlot == null) {
            rememberedValue();
        }
        lastSlot.value = value;
        lastSlot = null;
    }

    public void startReusableNode() {
        startGroup(NODE_KEY);
    }

    /**
     * The constructor argument is ignored: Compose builds the node with it, while here every node
     * is a ContainerNode.
     */
    public void createNode(node.NodeConstructor constructor) {
        pushNode();
    }

    public void useNode() {
        pushNode();
    }

    private void pushNode() {
        lastSlot = null;
        ContainerNode node = new ContainerNode(context);
        current.node = node;
        parents.push(node);
    }

    /** The node opened by the innermost startReusableNode, or null. */
    public ContainerNode currentNode() {
        for (Frame f = current; ; ) {
            if (f.node != null) {
                return f.node;
            }
            return null;
        }
    }

    public LocalMap currentLocalMap() {
        return new K.l0_2(flatLocals());
    }

    private Map<LocalKey, Object> flatLocals() {
        Map<LocalKey, Object> all = new HashMap<>();
        java.util.Iterator<Map<LocalKey, Object>> it = locals.descendingIterator();
        while (it.hasNext()) {
            all.putAll(it.next());
        }
        return all;
    }

    public Object consume(LocalKey key) {
        for (Map<LocalKey, Object> map : locals) {
            if (map.containsKey(key)) {
                return map.get(key);
            }
        }
        return key.defaultValue;
    }

    /** CompositionLocalProvider: runs body with the given locals provided. */
    public void provide(Map<LocalKey, Object> values, Runnable body) {
        locals.push(values);
        try {
            body.run();
        } finally {
            locals.pop();
        }
    }

    /** Adds a leaf view (text, button, switch, ...) to the current parent. */
    public void emitView(View view, Object modifier) {
        ViewParentNode parent = parents.peek();
        if (parent != null) {
            parent.addChild(view, modifier);
        }
    }

    /** Adds container to the current parent, then composes body into it. */
    public void emitContainer(ViewGroup container, Object modifier, Runnable body) {
        emitView(container, modifier);
        withParent(new ContainerNode(container), body);
    }

    /** Composes body with parent as the target of emitted views. */
    public void withParent(ViewParentNode parent, Runnable body) {
        parents.push(parent);
        try {
            body.run();
        } finally {
            parents.pop();
        }
    }
}

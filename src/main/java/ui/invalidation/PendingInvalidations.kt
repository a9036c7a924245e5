package ui.invalidation

import ui.node.InvalidationHost
import ui.node.ModifierNode
import ui.node.NodeChainUtils
import ui.node.NodeKinds
import ui.node.NodeOwner

class PendingInvalidations(
    private val owner: InvalidationHost,
) {
    private var scheduled = false

    /**
     * pendingNodes and pendingKeys are parallel buffers. Drain reads both at the same index, so
     * every write must touch both to keep each node paired with its key.
     */
    private val pendingNodes = v0.d_2(arrayOfNulls<ModifierNode>(16), 0)
    private val pendingKeys = v0.d_2(arrayOfNulls<NodeKey>(16), 0)

    /**
     * Same pairing rule as pendingNodes/pendingKeys, but these entries start the walk from an
     * owner's root rather than from the node itself.
     */
    private val pendingOwners = v0.d_2(arrayOfNulls<NodeOwner>(16), 0)
    private val pendingOwnerKeys = v0.d_2(arrayOfNulls<NodeKey>(16), 0)

    fun addPendingNode(
        node: ModifierNode,
        key: NodeKey,
    ) {
        pendingNodes.e(node)
        pendingKeys.e(key)
        scheduleInvalidation()
    }

    fun addPendingOwner(
        node: ModifierNode,
        key: NodeKey,
    ) {
        pendingOwners.e(NodeChainUtils.ownerOf(node))
        pendingOwnerKeys.e(key)
        scheduleInvalidation()
    }

    /**
     * The flag ensures at most one drain is posted however many entries arrive before it runs.
     */
    fun scheduleInvalidation() {
        if (!scheduled) {
            scheduled = true
            owner.postInvalidation { drainInvalidations() }
        }
    }

    /**
     * Collects into set every ModifierNode below node whose owningNode is an InnerNodeMarker and
     * whose nodeKeys contain nodeKey. A node whose matcher matches nodeKey is still collected, but
     * nothing under it is visited.
     */
    private fun visitSubtreeIf(
        node: androidx.compose.ui.d_2.c_2,
        nodeKey: NodeKey,
        set: MutableSet<ModifierNode>,
    ) {
        // Precondition: the caller must pass only nodes that pass this check, or this throws.
        if (!node.P0().K1()) error("visitSubtreeIf called on an unattached node")

        val t = NodeKinds.mask(32)
        val stack = v0.d_2(arrayOfNulls<androidx.compose.ui.d_2.c_2>(16), 0)

        val child = node.P0().B1()
        if (child == null) NodeChainUtils.pushNodes(stack, node.P0()) else stack.e(child)

        traverse@ while (stack.w()) {
            val top = stack.C(stack.r() - 1)

            // Only entries whose A1() bits overlap the mask are walked element by element. Their
            // children are still pushed below.
            if ((top.A1() and t) != 0) {
                var element: androidx.compose.ui.d_2.c_2? = top
                while (element != null) {
                    if ((element.F1() and t) != 0) {
                        var uplift: androidx.compose.ui.d_2.c_2? = element
                        var brs: v0.d_2<androidx.compose.ui.d_2.c_2>? = null
                        nodes@ while (uplift != null) {
                            when (uplift) {
                                is Node -> {

                                    if (uplift is ModifierNode) {
                                        if (uplift.owningNode is InnerNodeMarker && uplift.nodeKeys.contains(nodeKey)) {
                                            set.add(uplift)
                                        }
                                    }

                                    val matches = uplift.matcher().matches(nodeKey)
                                    if (matches) {
                                        // This skips the pushNodes call at the bottom, so
                                        // descendants of a matching node are never visited.
                                        continue@traverse
                                    }
                                }

                                else -> {
                                    // A delegating node is replaced by its delegates of the wanted kind
                                    if ((uplift.F1() and t) != 0 && uplift is a1.l_2) {
                                        // With exactly one matching delegate, it replaces uplift
                                        // in place and nothing is allocated. From the second
                                        // delegate on, uplift and every later match move into brs,
                                        // which is created only then.
                                        var count = 0
                                        var br: androidx.compose.ui.d_2.c_2? = uplift.e2()
                                        while (br != null) {
                                            if ((br.F1() and t) != 0) {
                                                count++

                                                when (count) {
                                                    1 -> {
                                                        uplift = br
                                                    }

                                                    else -> {
                                                        if (brs == null) {
                                                            brs = v0.d_2(arrayOfNulls<androidx.compose.ui.d_2.c_2>(16), 0)
                                                        }
                                                        if (uplift != null) {
                                                            brs.e(uplift)
                                                            uplift = null
                                                        }
                                                        brs.e(br)
                                                    }
                                                }
                                            }
                                            br = br.B1()
                                        }
                                        // A single delegate is re-examined directly, so nested
                                        // delegating nodes are unwrapped before takeNext is
                                        // consulted.
                                        if (count == 1) continue@nodes
                                    }
                                }
                            }
                            uplift = NodeChainUtils.takeNext(brs)
                        }
                    }
                    element = element.B1()
                }
            }
            NodeChainUtils.pushNodes(stack, top)
        }
    }

    fun drainInvalidations() {
        // Cleared first, so anything added while this drain runs posts a fresh drain instead of
        // being dropped.
        scheduled = false

        // A HashSet, so a node reached from several pending entries is invalidated only once.
        val nodes = HashSet<ModifierNode>()

        val owners = pendingOwners.p()
        for (index in 0 until pendingOwners.r()) {
            val value = owners[index] as NodeOwner
            val key = pendingOwnerKeys.p()[index] as NodeKey
            val root = value.layoutNode.root
            // Entries that fail this check are skipped rather than passed on, so visitSubtreeIf's
            // error is not raised for them.
            if (root.K1()) {
                visitSubtreeIf(root, key, nodes)
            }
        }
        pendingOwners.k()
        pendingOwnerKeys.k()

        val pending = pendingNodes.p()
        for (index in 0 until pendingNodes.r()) {
            val value = pending[index] as ModifierNode
            val key = pendingKeys.p()[index] as NodeKey
            if (value.K1()) {
                visitSubtreeIf(value, key, nodes)
            }
        }
        pendingNodes.k()
        pendingKeys.k()

        // Invalidation runs only after both queues have been walked, so the collected set is
        // complete and free of duplicates.
        nodes.forEach { it.invalidateNode() }
    }

    fun enqueueNode(
        node: ModifierNode,
        key: NodeKey,
    ) {
        pendingNodes.e(node)
        pendingKeys.e(key)
        scheduleInvalidation()
    }
}

/*
 * Collects invalidation requests, each a node or a node's owner paired with a NodeKey, and
 * coalesces them into one pass posted on the InvalidationHost. When the pass runs, each request's
 * subtree is walked for ModifierNodes under an InnerNodeMarker that carry the key, and every node
 * found is invalidated once.
 */
package ui.invalidation

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import ui.node.InvalidationHost
import ui.node.ModifierNode
import ui.node.NodeChainUtils
import ui.node.NodeKinds
import ui.node.NodeOwner

class PendingInvalidations(
    private val owner: InvalidationHost,
) {
    /**
     * True from posting a pass until that pass starts, so repeated requests lead to one post.
     */
    private var scheduled = false

    /**
     * Parallel with pendingKeys, as pendingOwners is with pendingOwnerKeys: entry i pairs with
     * entry i, so both are added and cleared together.
     */
    private val pendingNodes = MutableVector(arrayOfNulls<ModifierNode>(16), 0)
    private val pendingKeys = MutableVector(arrayOfNulls<NodeKey>(16), 0)

    private val pendingOwners = MutableVector(arrayOfNulls<NodeOwner>(16), 0)
    private val pendingOwnerKeys = MutableVector(arrayOfNulls<NodeKey>(16), 0)

    fun addPendingNode(
        node: ModifierNode,
        key: NodeKey,
    ) {
        pendingNodes.add(node)
        pendingKeys.add(key)
        scheduleInvalidation()
    }

    fun addPendingOwner(
        node: ModifierNode,
        key: NodeKey,
    ) {
        // The owner is resolved now via NodeChainUtils.ownerOf, not when the pass runs.
        pendingOwners.add(NodeChainUtils.ownerOf(node))
        pendingOwnerKeys.add(key)
        scheduleInvalidation()
    }

    fun scheduleInvalidation() {
        if (!scheduled) {
            scheduled = true
            owner.postInvalidation { drainInvalidations() }
        }
    }

    private fun visitSubtreeIf(
        node: Modifier.Node,
        nodeKey: NodeKey,
        set: MutableSet<ModifierNode>,
    ) {
        if (!node.node.isAttached) error("visitSubtreeIf called on an unattached node")

        // Only nodes whose kind bits overlap this mask are examined.
        val t = NodeKinds.mask(32)
        val stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)

        val child = node.node.child
        // Starts below the given node: at its child if it has one, otherwise at what
        // NodeChainUtils.pushNodes puts on the stack.
        if (child == null) NodeChainUtils.pushNodes(stack, node.node) else stack.add(child)

        traverse@ while (stack.isNotEmpty()) {
            val top = stack.removeAt(stack.size - 1)

            // Only entries whose aggregateChildKindSet bits overlap the mask are walked element by element. Their
            // children are still pushed below.
            if ((top.aggregateChildKindSet and t) != 0) {
                var element: Modifier.Node? = top
                while (element != null) {
                    if ((element.kindSet and t) != 0) {
                        var uplift: Modifier.Node? = element
                        var brs: MutableVector<Modifier.Node>? = null
                        nodes@ while (uplift != null) {
                            when (uplift) {
                                is Node -> {

                                    if (uplift is ModifierNode) {
                                        // Only ModifierNodes owned by an InnerNodeMarker and
                                        // listing this key are collected; the set drops duplicates
                                        // found by other requests.
                                        if (uplift.owningNode is InnerNodeMarker && uplift.nodeKeys.contains(nodeKey)) {
                                            set.add(uplift)
                                        }
                                    }

                                    // A match ends the walk of this entry: its remaining elements
                                    // are skipped and, because pushNodes below is bypassed, so is
                                    // everything under it.
                                    val matches = uplift.matcher().matches(nodeKey)
                                    if (matches) {
                                        continue@traverse
                                    }
                                }

                                else -> {
                                    // A delegating node is replaced by its delegates of the wanted kind
                                    if ((uplift.kindSet and t) != 0 && uplift is DelegatingNode) {
                                        // The delegate chain is scanned for delegates of the
                                        // wanted kind: the first becomes uplift, and once a second
                                        // appears both go into brs.
                                        var count = 0
                                        var br: Modifier.Node? = uplift.delegate
                                        while (br != null) {
                                            if ((br.kindSet and t) != 0) {
                                                count++

                                                when (count) {
                                                    1 -> {
                                                        uplift = br
                                                    }

                                                    else -> {
                                                        if (brs == null) {
                                                            brs = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                        }
                                                        if (uplift != null) {
                                                            brs.add(uplift)
                                                            uplift = null
                                                        }
                                                        brs.add(br)
                                                    }
                                                }
                                            }
                                            br = br.child
                                        }
                                        // Exactly one matching delegate is examined in place; in
                                        // every other case the next node is taken from brs via
                                        // NodeChainUtils.takeNext.
                                        if (count == 1) continue@nodes
                                    }
                                }
                            }
                            uplift = NodeChainUtils.takeNext(brs)
                        }
                    }
                    element = element.child
                }
            }
            // Children of an entry are pushed only if no match ended its walk.
            NodeChainUtils.pushNodes(stack, top)
        }
    }

    fun drainInvalidations() {
        // Cleared first, so a request made during this pass posts another one.
        scheduled = false

        // A set, so a node reached from several requests is invalidated once.
        val nodes = HashSet<ModifierNode>()

        val owners = pendingOwners.content
        for (index in 0 until pendingOwners.size) {
            val value = owners[index] as NodeOwner
            val key = pendingOwnerKeys.content[index] as NodeKey
            // Owner requests search from the root of the owner's layout tree, and only while that
            // root is attached.
            val root = value.layoutNode.root
            if (root.isAttached) {
                visitSubtreeIf(root, key, nodes)
            }
        }
        pendingOwners.clear()
        pendingOwnerKeys.clear()

        val pending = pendingNodes.content
        for (index in 0 until pendingNodes.size) {
            val value = pending[index] as ModifierNode
            val key = pendingKeys.content[index] as NodeKey
            // Node requests search below the node itself; a node detached since it was queued is
            // skipped.
            if (value.isAttached) {
                visitSubtreeIf(value, key, nodes)
            }
        }
        pendingNodes.clear()
        pendingKeys.clear()

        // Invalidation happens only after all requests are walked and both queues are cleared.
        nodes.forEach { it.invalidateNode() }
    }

    /**
     * Same effect as addPendingNode: records the pair and schedules a pass.
     */
    fun enqueueNode(
        node: ModifierNode,
        key: NodeKey,
    ) {
        pendingNodes.add(node)
        pendingKeys.add(key)
        scheduleInvalidation()
    }
}

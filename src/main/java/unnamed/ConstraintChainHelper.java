/*
 * Sorts constraint-layout widgets into ChainInfo groups per orientation, using one list of groups
 * shared across calls. buildChain reads the widget's stored group id for the axis and reuses,
 * merges or creates a group in that list. It then adds the widget, stamps the group id on it, and
 * hands the group and list to the widget's anchors through KrrcSMReOtn2xhK0dNZvdMKPVMS, so that
 * linked widgets can join the same group. hasFlexibleDimension is a standalone check on dimension
 * behaviours.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Ygm3HZxI0SdxvugHloimuYBHmgH5;

import java.util.ArrayList;

public final class ConstraintChainHelper {
    /**
     * Returns true when either axis is FIXED or WRAP_CONTENT, or is MATCH_PARENT while the layout
     * on that axis is not WRAP_CONTENT. For example, horizontal MATCH_PARENT inside a WRAP_CONTENT
     * layout, with a vertical MATCH_CONSTRAINT, gives false.
     */
    public static boolean hasFlexibleDimension(ConstraintWidget.DimensionBehaviour layoutHorizontal,
                                                  ConstraintWidget.DimensionBehaviour layoutVertical, ConstraintWidget.DimensionBehaviour horizontalBehaviour,
                                                  ConstraintWidget.DimensionBehaviour verticalBehaviour) {
        boolean flexible = false;
        boolean horizontalFlexible = horizontalBehaviour == ConstraintWidget.DimensionBehaviour.FIXED || horizontalBehaviour == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT || (horizontalBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_PARENT && layoutHorizontal != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
        boolean verticalFlexible = verticalBehaviour == ConstraintWidget.DimensionBehaviour.FIXED || verticalBehaviour == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT || (verticalBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_PARENT && layoutVertical != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
        if (horizontalFlexible || verticalFlexible) {
            flexible = true;
        }
        return flexible;
    }

    public static ChainInfo buildChain(ConstraintWidget widget, int orientation, ArrayList<ChainInfo> groups, ChainInfo chainInfo) {
        ChainInfo result;
        // Orientation 0 reads twSEBNjPMKZk and orientation 1 reads CaXJ1nTszb9SELhuy6exMkHxh; -1
        // means the widget has no group on that axis yet.
        int dimension = orientation == 0 ? widget.twSEBNjPMKZk : widget.CaXJ1nTszb9SELhuy6exMkHxh;
        // A widget already stamped with the passed group's id returns that group at once, which
        // ends repeat visits. With no id yet, the passed group, possibly null, is kept and the
        // list search is skipped.
        if (dimension == -1 || (chainInfo != null && dimension == chainInfo.id)) {
            if (dimension != -1) {
                return chainInfo;
            }
        } else {
            int index = 0;
            while (true) {
                if (index >= groups.size()) {
                    break;
                }
                // When the stored id matches a group in the list, that group wins: a passed group
                // is first combined with it through merge and then removed from the list. If no
                // group matches, the passed group is kept.
                ChainInfo candidate = groups.get(index);
                if (candidate.id == dimension) {
                    if (chainInfo != null) {
                        chainInfo.merge(orientation, candidate);
                        groups.remove(chainInfo);
                    }
                    chainInfo = candidate;
                    break;
                } else {
                    index++;
                }
            }
        }
        // With no group yet, a container widget borrows the group of its first child that has an
        // id on this axis. For example, children with ids -1 and 4 on axis 0 lead to group 4, if
        // group 4 is in the list.
        if (chainInfo == null) {
            int childIndex = 0;
            int childGroup = -1;
            if (widget instanceof WidgetContainer) {
                while (true) {
                    WidgetContainer virtualLayout = (WidgetContainer) widget;
                    if (childIndex >= virtualLayout.widgetCount) {
                        childGroup = -1;
                        break;
                    }
                    ConstraintWidget child = virtualLayout.children[childIndex];
                    if (orientation == 0) {
                        if (child.twSEBNjPMKZk != -1) {
                            childGroup = child.twSEBNjPMKZk;
                            break;
                        }
                    }
                    if (orientation == 1) {
                        if (child.CaXJ1nTszb9SELhuy6exMkHxh != -1) {
                            childGroup = child.CaXJ1nTszb9SELhuy6exMkHxh;
                            break;
                        }
                    }
                    childIndex++;
                }
                if (childGroup != -1) {
                    for (int index = 0; index < groups.size(); index++) {
                        ChainInfo existing = groups.get(index);
                        if (existing.id == childGroup) {
                            chainInfo = existing;
                            break;
                        }
                    }
                }
            }
            if (chainInfo == null) {
                result = new ChainInfo(orientation);
            } else {
                result = chainInfo;
            }
            groups.add(result);
        } else {
            result = chainInfo;
        }
        // Anchors are followed only when the widget is newly added, so a widget reached again
        // through a link adds nothing and the walk stops there.
        boolean added = false;
        ArrayList<ConstraintWidget> widgets = result.widgets;
        if (!widgets.contains(widget)) {
            widgets.add(widget);
            added = true;
        }
        if (added) {
            if (widget instanceof Ygm3HZxI0SdxvugHloimuYBHmgH5) {
                Ygm3HZxI0SdxvugHloimuYBHmgH5 guideline = (Ygm3HZxI0SdxvugHloimuYBHmgH5) widget;
                boolean horizontal = guideline.wKZiiUUAaRPJRmmj0B1yMZ == 0;
                // The guideline's anchor is linked in the opposite orientation.
                guideline.ll5PM87OqwCufrcHLz1SsZKCP.KrrcSMReOtn2xhK0dNZvdMKPVMS(horizontal ? 1 : 0, result, groups);
            }
            // The id is stamped before any anchor is visited, so a path that leads back to this
            // widget meets the matching-id return at the top. Orientation 0 passes the group to
            // two anchors and orientation 1 to three, while v7VQkhm0y0Ch gets it on both axes.
            int chainId = result.id;
            if (orientation == 0) {
                widget.twSEBNjPMKZk = chainId;
                widget.j7HWeWznaK9tpl6anKnO.KrrcSMReOtn2xhK0dNZvdMKPVMS(orientation, result, groups);
                widget.BqRHWPfkTc6ZT0YMe3OI6.KrrcSMReOtn2xhK0dNZvdMKPVMS(orientation, result, groups);
            } else {
                widget.CaXJ1nTszb9SELhuy6exMkHxh = chainId;
                widget.bonJCK8loJosWcu7Y6uxjf.KrrcSMReOtn2xhK0dNZvdMKPVMS(orientation, result, groups);
                widget.JDI4KSsDuiWNO.KrrcSMReOtn2xhK0dNZvdMKPVMS(orientation, result, groups);
                widget.cZ0CKyrYM37eiQKSfpbM.KrrcSMReOtn2xhK0dNZvdMKPVMS(orientation, result, groups);
            }
            widget.v7VQkhm0y0Ch.KrrcSMReOtn2xhK0dNZvdMKPVMS(orientation, result, groups);
        }
        return result;
    }
}

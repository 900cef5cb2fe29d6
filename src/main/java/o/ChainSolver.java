/*
 * Measures how much space a chain of constraint-layout widgets needs along one orientation,
 * starting from a head element. resolve first checks that the head matches the requested
 * orientation, then checks whether the head's start and end nodes link to the container's matching
 * run nodes. Two recursive walks, maxOffsetForward and maxOffsetBackward, follow child links into
 * other elements and sum offsets to find the furthest reach in each direction. When both sides are
 * linked, the leftover gaps are recombined using the head widget's bias; otherwise the result
 * comes from one walk or from the head's own size and margins.
 */
package o;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;

final class ChainSolver {
   private int id = 0;
   private int visitCount = 0;
   private int orientation;
   public static int nextId = 0;
   public boolean resolved = false;
   private ChainElement head = null;
   ChainElement tail = null;
   ArrayList<ChainElement> elements = new ArrayList<>();

   public ChainSolver(ChainElement element, int orientation) {
      // Each solver takes the current value of the static counter as its id and advances the
      // counter.
      int newId = nextId++;
      this.id = newId;
      this.head = element;
      this.tail = element;
      this.orientation = orientation;
   }

   /**
    * Depth-first walk from node. Each child widget owned by a different element is followed with
    * its offset added, and reaching an owner's start also jumps across that owner to its end using
    * the owner's size. Returns the largest offset reached, or the given offset as soon as the
    * owner is a ChainEnd.
    */
   private long maxOffsetForward(ChainWidget node, long offset) {
      ChainElement owner = node.owner;
      if(owner instanceof ChainEnd) {
         return offset;
      } else {
         int count = node.children.size();
         long max = offset;

         for(int i = 0; i < count; ++i) {
            ChainMember member = node.children.get(i);
            if(member instanceof ChainWidget) {
               ChainWidget child = (ChainWidget)member;
               if(child.owner != owner) {
                  max = Math.max(max, this.maxOffsetForward(child, child.offset + offset));
               }
            }
         }

         if(node == owner.start) {
            long ownerSize = owner.size();
            ChainWidget end = owner.end;
            long endOffset = offset + ownerSize;
            max = Math.max(Math.max(max, this.maxOffsetForward(end, endOffset)), endOffset - owner.end.offset);
         }

         return max;
      }
   }

   /**
    * Mirror of maxOffsetForward: it walks toward the start, subtracts owner sizes at end nodes and
    * returns the smallest offset reached.
    */
   private long maxOffsetBackward(ChainWidget node, long offset) {
      ChainElement owner = node.owner;
      if(owner instanceof ChainEnd) {
         return offset;
      } else {
         int count = node.children.size();
         long min = offset;

         for(int i = 0; i < count; ++i) {
            ChainMember member = node.children.get(i);
            if(member instanceof ChainWidget) {
               ChainWidget child = (ChainWidget)member;
               if(child.owner != owner) {
                  min = Math.min(min, this.maxOffsetBackward(child, child.offset + offset));
               }
            }
         }

         if(node == owner.end) {
            long ownerSize = owner.size();
            ChainWidget start = owner.start;
            long startOffset = offset - ownerSize;
            min = Math.min(Math.min(min, this.maxOffsetBackward(start, startOffset)), startOffset - owner.start.offset);
         }

         return min;
      }
   }

   // Computes the size the chain needs along the given orientation.
   public long resolve(ConstraintWidgetContainer container, int orientation) {
      // A head whose type does not fit the orientation contributes 0. A ChainStart is matched by
      // its index; otherwise orientation 0 needs a HorizontalChain and any other orientation needs
      // a VerticalChain.
      ChainElement first = this.head;
      long fallback = 0L;
      if(first instanceof ChainStart) {
         if(((ChainStart)first).index != orientation) {
            return 0L;
         }
      } else if(orientation == 0) {
         if(!(first instanceof HorizontalChain)) {
            return 0L;
         }
      } else if(!(first instanceof VerticalChain)) {
         return 0L;
      }

      ChainWidget containerStart = (orientation == 0 ? container.horizontalRun : container.verticalRun).start;
      ChainWidget containerEnd = (orientation == 0 ? container.horizontalRun : container.verticalRun).end;
      // A side counts as anchored only if that side's node lists the container's matching run node
      // among its chain members.
      boolean startConnected = this.head.start.chainMembers.contains(containerStart);
      boolean endConnected = this.head.end.chainMembers.contains(containerEnd);
      long size = this.head.size();
      long total;
      int endMargin;
      if(startConnected && endConnected) {
         long maxForward = this.maxOffsetForward(this.head.start, 0L);
         long minBackward = this.maxOffsetBackward(this.head.end, 0L);
         long endGap = maxForward - size;
         if(endGap >= -this.head.end.offset) {
            endGap += (long)this.head.end.offset;
         }

         long startGap = -minBackward - size - this.head.start.offset;
         if(startGap >= this.head.start.offset) {
            startGap -= (long)this.head.start.offset;
         }

         ConstraintWidget widget = this.head.widget;
         float bias;
         if(orientation == 0) {
            bias = widget.mHorizontalBiasPercent;
         } else if(orientation == 1) {
            bias = widget.mVerticalBiasPercent;
         } else {
            bias = -1.0F;
         }

         // Spreads the gaps back out by bias. With startGap 10, endGap 30 and bias 0.5, span is 20
         // + 60 = 80, so before and after each become 40. A bias of zero or less gives a span of
         // 0.
         float span = bias > 0.0F ? (long)(startGap / bias + endGap / (1.0F - bias)) : fallback;
         long before = (long)(span * bias + 0.5F);
         long after = (long)(span * (1.0F - bias) + 0.5F);
         total = this.head.start.offset + (before + size + after);
         endMargin = this.head.end.offset;
      } else {
         if(startConnected) {
            // Only the start is anchored: the result is the forward reach from the start margin,
            // but at least that margin plus the head's size.
            return Math.max(this.maxOffsetForward(this.head.start, this.head.start.offset), this.head.start.offset + size);
         }

         if(endConnected) {
            // Only the end is anchored: the backward walk yields a negative offset, so it is
            // negated before the comparison.
            return Math.max(-this.maxOffsetBackward(this.head.end, this.head.end.offset), -this.head.end.offset + size);
         }

         // Neither side is anchored: the result is the head's size plus its start margin, less the
         // end margin subtracted below.
         long startMargin = this.head.start.offset;
         total = this.head.size() + startMargin;
         endMargin = this.head.end.offset;
      }

      return total - endMargin;
   }
}

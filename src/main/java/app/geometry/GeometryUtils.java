/*
 * Static geometry helpers for points, clamping, interpolation and integer floor modulo. buildPath
 * replays a PathData start point and its cubic segments into an android Path, and addMatchingNode
 * records a MatchState for a node whose name matches.
 */
package app.geometry;

import android.graphics.Path;
import android.graphics.PointF;

import content.NamedNode;
import math.MathUtils;
import model.CubicSegment;
import model.MatchState;
import shape.PathData;

import java.util.ArrayList;

public abstract class GeometryUtils {
  /**
   * Shared static scratch point that each buildPath call overwrites with its last visited point.
   */
  public static final PointF scratchPoint = new PointF();

  public static PointF add(PointF first, PointF second) {
    return new PointF(first.x + second.x, first.y + second.y);
  }

  public static void addMatchingNode(MatchState matchState, int depth, ArrayList results, MatchState parent, NamedNode node) {
    // On a match, a new state below parent records the name in keys, and a further state wrapping
    // it holds the node; that wrapper is what results receives. No match adds nothing.
    if (matchState.matches(depth, node.getName())) {
      String name = node.getName();
      MatchState child = new MatchState(parent);
      child.keys.add(name);
      MatchState resolved = new MatchState(child);
      resolved.node = node;
      results.add(resolved);
    } 
  }

  public static float clamp(float value, float min, float max) {
    // If min exceeds max, the result is always min; for example, clamp(5, 3, 1) gives 3.
    return Math.max(min, Math.min(max, value));
  }

  public static void buildPath(PathData pathData, Path path) {
    path.reset();
    PointF point = pathData.point;
    path.moveTo(point.x, point.y);
    PointF lastPoint = scratchPoint;
    lastPoint.set(point.x, point.y);
    int i = 0;
    while (true) {
      CubicSegment cubicSegment;
      ArrayList segments = pathData.segments;
      if (i < segments.size()) {
        cubicSegment = (CubicSegment)segments.get(i);
        PointF control = cubicSegment.control1;
        // A segment whose controls sit on its end points is a straight line.
        if (control.equals(lastPoint) && cubicSegment.control2.equals(cubicSegment.point)) {
          point = cubicSegment.point;
          path.lineTo(point.x, point.y);
        } else {
          PointF control1 = cubicSegment.control1;
          control = cubicSegment.control2;
          point = cubicSegment.point;
          path.cubicTo(control1.x, control1.y, control.x, control.y, point.x, point.y);
        } 
        // Tracks the end point so that the next segment's straight-line test compares against
        // where that segment starts.
        lastPoint.set(cubicSegment.point.x, cubicSegment.point.y);
        i++;
        continue;
      } 
      if (pathData.closed)
        path.close(); 
      return;
    } 
  }

  public static float interpolate(float start, float end, float fraction) {
    return MathUtils.lerp(end, start, fraction, start);
  }

  public static int floorMod(float value, float divisor) {
    // Both arguments are truncated to int first, so a divisor whose magnitude is below 1 becomes 0
    // and the division throws ArithmeticException. trimPath rules that out by returning early for
    // lengths under 1.
    int i = (int)value;
    int j = (int)divisor;
    int k = i / j;
    boolean sameSign = true;
    if ((i ^ j) < 0)
      sameSign = false; 
    int remainder = i % j;
    // Truncating division rounds toward zero, so differing signs step the quotient down:
    // floorMod(-30.5, 100) truncates to -30, then k goes from 0 to -1, giving 70.
    if (!sameSign && remainder != 0)
      k--; 
    return i - j * k;
  }
}

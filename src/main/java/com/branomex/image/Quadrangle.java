/*
 * Tests whether a point lies inside a quadrilateral by comparing areas. The four triangles from
 * the point to each side add up to the quadrilateral's area when the point is inside or on the
 * outline, and to more when it is outside. Each triangle area comes from Heron's formula on its
 * side lengths. The float-array form truncates coordinates to ints and logs them before the same
 * test.
 */
package com.branomex.image;

import android.graphics.Point;
import android.graphics.PointF;

import com.branomex.util.Util;

public class Quadrangle {
    private static double triangleArea(Point p1, Point p2, Point p3){  
        double pi1x = p1.x, pi1y = p1.y, pi2x = p2.x, pi2y = p2.y, pi3x = p3.x,pi3y = p3.y;  
        double a=Math.sqrt((pi1x - pi2x)*(pi1x - pi2x) + (pi1y - pi2y)*(pi1y - pi2y));  
        double b=Math.sqrt((pi1x - pi3x)*(pi1x - pi3x) + (pi1y - pi3y)*(pi1y - pi3y));  
        double c=Math.sqrt((pi2x - pi3x)*(pi2x - pi3x) + (pi2y - pi3y)*(pi2y - pi3y));  
        // Side lengths 3, 4, 5 give s=6 and an area of sqrt(6*3*2*1)=6.
        double s=(a+b+c)/2.0;   
        // For nearly collinear points, rounding can make a factor slightly negative, and sqrt then
        // gives NaN, which makes the final comparison false.
        double area=Math.sqrt(s*(s-a)*(s-b)*(s-c));  
        return area;  
    }  
    private static double triangleArea(PointF p1, PointF p2, PointF p3){
    	double pi1x = p1.x, pi1y = p1.y, pi2x = p2.x, pi2y = p2.y, pi3x = p3.x,pi3y = p3.y;  
        double a=Math.sqrt((pi1x - pi2x)*(pi1x - pi2x) + (pi1y - pi2y)*(pi1y - pi2y));  
        double b=Math.sqrt((pi1x - pi3x)*(pi1x - pi3x) + (pi1y - pi3y)*(pi1y - pi3y));  
        double c=Math.sqrt((pi2x - pi3x)*(pi2x - pi3x) + (pi2y - pi3y)*(pi2y - pi3y));  
        double s=(a+b+c)/2.0;   
        double area=Math.sqrt(s*(s-a)*(s-b)*(s-c));  
        return area;  
    }  
    public static boolean pInQuadrangle(Point p1, Point p2, Point p3, Point p4, Point p){
    	double quadranglearea = triangleArea(p1, p2, p) + triangleArea(p2, p3, p) + triangleArea(p3, p4, p) + triangleArea(p4, p1, p);
        // Splits along the diagonal p1-p3, so the corners must be given in order around the
        // outline.
        double pquandrangle = triangleArea(p1, p2, p3) + triangleArea(p3, p4, p1);
        // The tolerance is 5 square units. For the square (0,0),(10,0),(10,10),(0,10), point (5,5)
        // gives 25*4=100, which is inside. Point (20,5) gives 25+50+25+100=200, 100 over, which is
        // outside.
        return Math.abs(quadranglearea - pquandrangle) < 5;
    }
    public static boolean pInQuadrangle(PointF p1, PointF p2, PointF p3, PointF p4, PointF p){
    	double quadranglearea = triangleArea(p1, p2, p) + triangleArea(p2, p3, p) + triangleArea(p3, p4, p) + triangleArea(p4, p1, p);
        double pquandrangle = triangleArea(p1, p2, p3) + triangleArea(p3, p4, p1);
        return Math.abs(quadranglearea - pquandrangle) < 5;
    }
    /**
     * @param x8 4length same as y8
     * @param y8 4length
     * @param xO
     * @param yO
     */
    public static boolean pInQuadrangle(float[] x8,float[] y8,float xO,float yO){
    	// Both arrays need at least four entries; the int casts truncate toward zero, so 3.9
    	// becomes 3 and -0.5 becomes 0.
    	Point p1 = new Point((int)x8[0], (int)y8[0]);
    	Point p2 = new Point((int)x8[1], (int)y8[1]);
    	Point p3 = new Point((int)x8[2], (int)y8[2]);
    	Point p4 = new Point((int)x8[3], (int)y8[3]);
    	Point p = new Point((int)xO, (int)yO);
    	
    	Util.LogE("Walk Game", "Quadrangle:new Point("+p1.x+","+p1.y+"),new Point("+p2.x+","+p2.y
    	+"),new Point("+p3.x+","+p3.y+"),new Point("+p4.x+","+p4.y+"),new Point("+p.x+","+p.y+"),"
    	);
    	
  	   double quadranglearea = triangleArea(p1, p2, p) + triangleArea(p2, p3, p) + triangleArea(p3, p4, p) + triangleArea(p4, p1, p);
       double pquandrangle = triangleArea(p1, p2, p3) + triangleArea(p3, p4, p1);
       return Math.abs(quadranglearea - pquandrangle) < 5;
    }
}

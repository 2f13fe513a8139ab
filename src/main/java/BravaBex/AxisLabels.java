/*
 * Chooses rounded axis limits, a tick step and formatted tick labels for a value range split into
 * about mgrid intervals. The constructor does all the work once. It scales the range by a power of
 * ten, snaps the scaled limits to hundredths and picks a step from a fixed table. It then widens
 * the range to whole steps and fills the label array. The getters only return fields set there, so
 * limits and labels are in scaled units, and getExponent and getXMultiplier give that scale.
 */
package BravaBex;

import java.text.DecimalFormat;

public class AxisLabels {

    private float xmin, xmax;
    private int nstp, nGrid, nx, ndec;
    private float exx;
    private String[] labels;

    /**
     * Example: xm1=0, xm2=7.5, mgrid=5 gives nx=0, exx=1 and ixm2=750. idx=750/5=150 rounds up to
     * 200, so the limits become 0..1000 hundredths and xmax=10.00, with six labels 0.00, 2.00,
     * ..., 10.00.
     */
    public AxisLabels(float xm1, float xm2, int mgrid) {
        // graph axis tic marks computation
        int nxst = 16;
        int[] ixst = {1, 2, 4, 5, 10, 20, 25, 40, 50,
                100, 200, 250, 400, 500, 1000, 2000};

        nstp = mgrid;
        ndec = 2;
        float xnd = 100.0f;
        float xnd1 = 0.01f;

        int ixm1, ixm2;
        float dx;

        int isw = 0; // expecting xmin < xmax
        if (xm1 > xm2) {
            isw = 1;
            float xm = xm2;
            xm2 = xm1;
            xm1 = xm;
        }
        float xnstp = nstp;
        // A zero-width range is widened so the step search has a span to divide; an all-zero range
        // becomes -0.95..0.95.
        if (xm1 == 0.0 && xm2 == 0.0) {
            xm1 = -0.95f;
            xm2 = 0.95f;
        } else if (xm1 == xm2) {
            xm1 = xm1 - 0.1f * Math.abs(xm1);
            xm2 = xm2 + 0.1f * Math.abs(xm2);
        }
        // compute 10^nx close to xmax=max(abs(x1), abs(x2))
        double xma;
        if (xm1 == 0.0) {
            if (xm2 == 0.0) nx = 0;
            else {
                xma = Math.abs(xm2);
                nx = (int) (Math.log(xma) / Math.log(10.));
            }
        } else if (xm2 == 0.0) {
            xma = Math.abs(xm1);
            nx = (int) (Math.log(xma) / Math.log(10.));
        } else {
            xma = Math.abs(xm1);
            int nx1 = (int) (Math.log(xma) / Math.log(10.));
            xma = Math.abs(xm2);
            int nx2 = (int) (Math.log(xma) / Math.log(10.));
            if (nx2 > nx1) {
                nx = nx2;
            } else {
                nx = nx1;
            }
        }
        // Casting truncates toward zero, so log10(0.05) gives -1; subtracting one makes it -2, and
        // after negation exx=100 turns 0.05 into 5.0. For 750, nx=2 and exx=0.01 gives 7.5.
        if (nx < 0) nx = nx - 1;

        nx = -nx;
        exx = x10(nx);

        xm1 = xm1 * exx;
        xm2 = xm2 * exx;
        // Limits are held as integers in hundredths (xnd), and the next two lines round outward so
        // the true range stays inside.
        ixm1 = (int) (xm1 * xnd);
        ixm2 = (int) (xm2 * xnd);
        if (ixm2 < xm2 * xnd) ixm2 = ixm2 + 1;
        if (ixm1 > xm1 * xnd) ixm1 = ixm1 - 1;

        // find the smallest standard step not below (xmax - xmin)/nstp
        int idx = (ixm2 - ixm1) / nstp;
        if (idx < ixst[0]) idx = ixst[0];

        int i, j = 0;
        for (i = 0; i < nxst; i++) {
            if (idx <= ixst[i]) {
                j = i;
                break;
            }
        }
        idx = ixst[j];

        // recompute xmin & xmax
        int ndx = ixm1 / idx;
        if (ixm1 < 0 && ndx * idx != ixm1) {
            ndx = ndx - 1;
        }
        ixm1 = ndx * idx;

        int jxm2 = ixm1 + nstp * idx;

        // If nstp steps fall short of the upper limit, up to five more steps are added, each
        // raising nstp, so getNumSteps can exceed mgrid.
        if (jxm2 < ixm2) {
            for (i = 0; i < 5; i++) {
                jxm2 = jxm2 + idx;
                nstp = nstp + 1;
                if (jxm2 >= ixm2) break;
            }
        }
        ixm2 = jxm2;
        xm1 = ixm1 * xnd1;
        xm2 = ixm2 * xnd1;
        dx = idx * xnd1;
        // Restore the caller's order; the labels then step down.
        if (isw != 0) {
            float xm = xm1;
            xm1 = xm2;
            xm2 = xm;
            dx = -dx;
        }
        xmin = xm1;
        xmax = xm2;
        // Tick positions number one more than steps.
        nGrid = nstp + 1;
        labels = new String[nGrid];
        DecimalFormat twoDigit = new DecimalFormat("0.00");
        labels[0] = twoDigit.format(xm1);
        float xm = xm1;
        for (i = 1; i < nGrid; i++) {
            xm = xm + dx;
            labels[i] = twoDigit.format(xm);
        }
    }

    /**
     * Builds the power by repeated multiplying or dividing by ten; x10(-2) yields 0.01 as a float.
     */
    private float x10(int e) {
        //compute 10**e
        float x = 1;
        if (e > 0) {
            for (int i = 1; i <= e; i++) {
                x = x * 10.0f;
            }
        } else if (e < 0) {
            for (int i = -1; i >= e; i--) {
                x = x / 10.0f;
            }
        }
        return x;
    }

    public float getXmin() {
        return xmin;
    }

    public float getXmax() {
        return xmax;
    }

    public int getNumSteps() {
        return nstp;
    }

    public int getNumGrids() {
        return nGrid;
    }

    public int getNumDec() {
        return ndec;
    }

    public float getXMultiplier() {
        return exx;
    }

    public int getExponent() {
        return nx;
    }

    public String[] getLabels() {
        return labels;
    }
}

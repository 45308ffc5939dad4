package camera.check.osix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平仪：a circle with a bubble. The bubble moves from the centre by the two tilt angles and
 * never leaves the circle.
 */
public class GradienterView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Tilt in radians: horizontal (sideways) and vertical (forward/back).
     */
    private double xAngle;
    private double yAngle;

    public GradienterView(Context context) {
        this(context, null);
    }

    public GradienterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradienterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        circlePaint.setColor(Color.GRAY);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setColor(Color.GREEN);
    }

    /**
     * xAngle moves the bubble sideways, yAngle up and down. Both are in radians; a tilt of a quarter
     * turn (PI/2) puts the bubble at the rim.
     */
    public void updateAngles(double xAngle, double yAngle) {
        this.xAngle = xAngle;
        this.yAngle = yAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - circlePaint.getStrokeWidth();
        float bubbleRadius = radius / 6;
        canvas.drawCircle(cx, cy, radius, circlePaint);

        // The bubble's centre may travel up to maxOffset, so the whole bubble stays inside.
        float maxOffset = radius - bubbleRadius;
        double dx = xAngle / (Math.PI / 2) * maxOffset;
        double dy = yAngle / (Math.PI / 2) * maxOffset;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > maxOffset) {
            dx = dx * maxOffset / distance;
            dy = dy * maxOffset / distance;
        }
        canvas.drawCircle(cx + (float) dx, cy + (float) dy, bubbleRadius, bubblePaint);
    }
}

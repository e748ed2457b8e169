// Stand-in for the PolygonImageView library, which no registry here serves, written from this
// app's callers: an ImageView that draws its picture clipped to a regular polygon, or to a star,
// with a border in a colour of its own, an optional shadow and rounded corners. Without a picture
// or a size of its own it still takes room, so that it can be tapped.
package net.grobas.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import net.grobas.shapes.StarPolygonShape;

public class PolygonImageView extends ImageView {

	private static final int BOYUT_DP = 120;

	private final Paint maske = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint kenar = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint golge = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path sekil = new Path();
	private final Paint koseler = new Paint();
	private int koseSayisi = 6;
	private StarPolygonShape yildiz;
	private float golgeYaricap, golgeX, golgeY;

	public PolygonImageView(Context context) {
		this(context, null);
	}

	public PolygonImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_CROP);
		maske.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		kenar.setStyle(Paint.Style.STROKE);
		kenar.setColor(Color.WHITE);
		kenar.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
		golge.setColor(Color.TRANSPARENT);
	}

	public void setVertices(int vertices) {
		koseSayisi = vertices;
		invalidate();
	}

	public void setPolygonShape(StarPolygonShape shape) {
		yildiz = shape;
		invalidate();
	}

	public void addBorder(float width, int color) {
		kenar.setStrokeWidth(width);
		setBorderColor(color);
	}

	public void setBorderColor(int color) {
		kenar.setColor(color);
		invalidate();
	}

	public void addShadow(float radius, float dx, float dy, int color) {
		golgeYaricap = radius;
		golgeX = dx;
		golgeY = dy;
		golge.setColor(color);
		golge.setShadowLayer(radius, dx, dy, color);
		invalidate();
	}

	public void setCornerRadius(float radius) {
		koseler.setPathEffect(new CornerPathEffect(radius));
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (getDrawable() == null) {
			int boyut = (int) (BOYUT_DP * getResources().getDisplayMetrics().density);
			setMeasuredDimension(resolveSize(boyut, widthMeasureSpec), resolveSize(boyut, heightMeasureSpec));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		sekliKur();
		if (golge.getColor() != Color.TRANSPARENT) {
			canvas.drawPath(sekil, golge);
		}
		int katman = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
		super.onDraw(canvas);
		sekil.setFillType(Path.FillType.INVERSE_WINDING);
		canvas.drawPath(sekil, maske);
		sekil.setFillType(Path.FillType.WINDING);
		canvas.restoreToCount(katman);
		canvas.drawPath(sekil, kenar);
	}

	/** The polygon's or star's outline, centred, with room left for the border and the shadow. */
	private void sekliKur() {
		float ortaX = getWidth() / 2f, ortaY = getHeight() / 2f;
		float yaricap = Math.min(ortaX, ortaY) - kenar.getStrokeWidth() / 2 - golgeYaricap
				- Math.max(Math.abs(golgeX), Math.abs(golgeY));
		int noktaSayisi = yildiz == null ? koseSayisi : 2 * koseSayisi;
		sekil.reset();
		float oncekiX = 0, oncekiY = 0;
		for (int i = 0; i <= noktaSayisi; i++) {
			double aci = -Math.PI / 2 + 2 * Math.PI * i / noktaSayisi;
			float r = yildiz != null && i % 2 == 1 ? yaricap * yildiz.radiusScale : yaricap;
			float x = ortaX + (float) (r * Math.cos(aci)), y = ortaY + (float) (r * Math.sin(aci));
			if (i == 0) {
				sekil.moveTo(x, y);
			} else if (yildiz != null && yildiz.concave) {
				sekil.quadTo((oncekiX + x) / 2 + (ortaX - (oncekiX + x) / 2) / 3,
						(oncekiY + y) / 2 + (ortaY - (oncekiY + y) / 2) / 3, x, y);
			} else {
				sekil.lineTo(x, y);
			}
			oncekiX = x;
			oncekiY = y;
		}
		sekil.close();
		if (koseler.getPathEffect() != null) {
			Path yuvarlak = new Path();
			koseler.getFillPath(sekil, yuvarlak);
			sekil.set(yuvarlak);
		}
	}
}

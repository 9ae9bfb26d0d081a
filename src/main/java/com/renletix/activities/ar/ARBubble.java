/*
 * Draws one augmented-reality label as a custom view: a panel bitmap with up to three centred text
 * lines for name, distance and address. The creator fills the public fields and calls setBubblePix
 * to swap in one of the shared panel bitmaps held by ARClient. It then calls adjustTexts to turn
 * the distance into a number and a unit and to shorten long strings. draw paints the panel at the
 * view's left and top, plus a random vertical offset fixed for each instance, then centres each
 * text line inside the panel.
 */
package com.renletix.activities.ar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.util.TypedValue;
import android.view.View;

import com.renletix.app.App;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.util.Random;

public class ARBubble extends View
   {
   private Context _context;
   /**
    * Starts as panel_bubble decoded in the constructor; setBubblePix may replace it with a shared
    * bitmap from ARClient.
    */
   private Bitmap  bubble;
   /**
    * Taken from the constructor's bitmap only; setBubblePix does not update them, so draw centres
    * text against the panel_bubble size.
    */
   public int      bubbleWidth;
   public int      bubbleHeight;

   /**
    * Chooses the panel in setBubblePix; only the codes 5000 to 5009 below are matched there.
    */
   public int      bubblePixType  = BUBBLE_PIX_NONE;
   public String   name           = "";
   public String   city           = "";
   public String   address        = "";
   public String   reserved       = "";
   public volatile int serviceID;

   public volatile float azimuth;

   public volatile Location location;
   public volatile boolean                                        visible          = false;
   /**
    * Rewritten on each draw from the view's left and its offset top, so they hold the last painted
    * position.
    */
   public int                                                     x;
   public int                                                     y;

   public Paint                                                   p                = new Paint();
   public Paint                                                   pbold            = new Paint();

   /**
    * Stays empty until adjustTexts sees a positive distance other than exactly 1000.
    */
   private String                                                 distanceStr      = "";
   public String                                                  distanceMeasureStr  = "";

   private String                                                 truncatedName;

   public int checkins;

   // @formatter:off
   public static final int MAX_STRING_LENGTH              = 15;
   /**
    * Panel type codes matched by setBubblePix; ARClient copies them from the sixth field of each
    * parsed record.
    */
   public static final int BUBBLE_PIX_NONE                = 5000;   
   public static final int BUBBLE_PIX_DOCTORS             = 5001;
   public static final int BUBBLE_PIX_EMERGENCY           = 5002;
   public static final int BUBBLE_PIX_DANTIST             = 5003;
   public static final int BUBBLE_PIX_PHARMACY            = 5004;
   public static final int BUBBLE_PIX_AFFILIATES          = 5005;
   public static final int BUBBLE_PIX_HOSPITALIZATION     = 5006;
   public static final int BUBBLE_PIX_LABORATORIES        = 5007;
   public static final int BUBBLE_PIX_NATURE              = 5008;
   public static final int BUBBLE_PIX_EYES                = 5009;
   // @formatter:on

   public volatile float inclination = -1;

   private int            yPosCorrector = 0;

   public ARBubble(Context context)
      {
      super(context);
      this._context = context;
      inclination = 0;
      bubble = BitmapFactory.decodeResource(_context.getResources(), R.drawable.panel_bubble, null);
      bubbleWidth = bubble.getWidth();
      bubbleHeight = bubble.getHeight();

      Random r = new Random();
      // nextInt can be negative, so the remainder lies from -399 to 399 and the label may move up
      // or down.
      yPosCorrector = r.nextInt() % 400;

      p.setAntiAlias(true);
      // 14 dp converted to pixels and truncated to int; at a density factor of 2.0 that gives 28.
      p.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
            ActivityBase.getInstance().getResources().getDisplayMetrics()));
      p.setTypeface(App.font);
      p.setColor(Color.WHITE);
      
      pbold.setAntiAlias(true);
      pbold.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
            ActivityBase.getInstance().getResources().getDisplayMetrics()));
      pbold.setTypeface(App.fontBold);
      pbold.setColor(Color.WHITE);
      }

   /**
    * Picks a shared bitmap by bubblePixType. The ARClient fields are static and filled by
    * ARClient.setPix, which must run first or bubble becomes null. A type outside the listed codes
    * keeps the current bitmap.
    */
   public void setBubblePix()
      {
      switch (bubblePixType)
         {
         case BUBBLE_PIX_NONE:
            {
            bubble = ARClient._PanelBubble;
            break;
            }
         case BUBBLE_PIX_DOCTORS:
            {
            bubble = ARClient._panelDoctors;
            break;
            }
         case BUBBLE_PIX_EMERGENCY:
            {
            bubble = ARClient._panelEmergency;
            break;
            }
         case BUBBLE_PIX_DANTIST:
            {
            bubble = ARClient._panelDantist;
            break;
            }
         case BUBBLE_PIX_PHARMACY:
            {
            bubble = ARClient._panelPharmacy;
            break;
            }
         case BUBBLE_PIX_AFFILIATES:
            {
            bubble = ARClient._panelAffiliates;
            break;
            }
         case BUBBLE_PIX_HOSPITALIZATION:
            {
            bubble = ARClient._panelHospitalization;
            break;
            }
         case BUBBLE_PIX_LABORATORIES:
            {
            bubble = ARClient._panelLaboratories;
            break;
            }
         case BUBBLE_PIX_NATURE:
            {
            bubble = ARClient._panelNature;
            break;
            }
         case BUBBLE_PIX_EYES:
            {
            bubble = ARClient._panelEyes;
            break;
            }
         }
      }

   /**
    * Changes distance itself and cuts name, city and address in place, so a second call divides
    * the distance again and the cut text cannot be restored.
    */
   public void adjustTexts()
      {
      String auxStr = "";

      // Above 1000 m the value becomes kilometres cut to four characters, e.g. 2345.6 becomes
      // 2.3456 and prints "2.34". Exactly 1000, zero, negative or NaN matches neither branch and
      // leaves both strings unchanged.
      if (distance > 1000)
         {
         distance = distance / 1000;

         // we need to print KMs
         distanceStr = (auxStr + distance).substring(0, Math.min(4, (auxStr + distance).length()));
         distanceMeasureStr = _context.getString(R.string.kilometer);
         }

      else if (distance > 0 && distance < 1000)
         {
         // Keeps the whole metres, e.g. 523.7 gives "523".
         distanceStr = auxStr + (int) distance;
         distanceMeasureStr = _context.getString(R.string.meter);
         }

      // Each of the three fields keeps only its first 15 characters.
      if (name.length() > MAX_STRING_LENGTH)
         {
         truncatedName = name.substring(0, MAX_STRING_LENGTH);
         name = truncatedName;
         }
      if (city.length() > MAX_STRING_LENGTH)
         {
         String truncatedCity;
         truncatedCity = city.substring(0, MAX_STRING_LENGTH);
         city = truncatedCity;
         }
      if (address.length() > MAX_STRING_LENGTH)
         {
         String truncatedAddress;
         truncatedAddress = address.substring(0, MAX_STRING_LENGTH);
         address = truncatedAddress;
         }
      }

   public volatile float distance;

   @Override
   public void draw(Canvas c)
      {
      // Measures each line with getTextBounds, using the bold paint for name and address and the
      // plain paint for distance, then lays the lines out centred in the panel.
      Rect boundsName = new Rect();
      Rect boundsDistance = new Rect();
      Rect boundsAddress = new Rect();
      p.setColor(Color.WHITE);

      // The literal "NaN" in name, distance or address is replaced before measuring, so it never
      // reaches the canvas.
      if (name != null)
         {
         if (name.equalsIgnoreCase("NaN"))
            {
            name = "";
            }
         if (distanceStr.equalsIgnoreCase("NaN"))
            {
            distanceStr = "-";
            }
         if (address.equalsIgnoreCase("NaN"))
            {
            address = "";
            }

         pbold.getTextBounds(name, 0, name.length(), boundsName);
         String distanceText = distanceStr + " " + distanceMeasureStr;
         p.getTextBounds(distanceText, 0, distanceText.length(), boundsDistance);
         pbold.getTextBounds(address, 0, address.length(), boundsAddress);

         // 5 dp in pixels; at densityDpi 240 the factor is 1.5, and 7.5 truncates to 7.
         int space = (int) (5.0 * (ActivityBase.getInstance().getResources().getDisplayMetrics().densityDpi / 160.0));
         int totalTextHeight = boundsName.height() + boundsDistance.height() + boundsAddress.height() + space * 2;

         x = getLeft();
         // yPosCorrector moves only what is painted, not the view's layout bounds.
         y = getTop() + yPosCorrector;

         // drawText takes a baseline, so the first baseline starts half the spare panel height
         // below the panel top.
         int starYLocation = (bubbleHeight - totalTextHeight) / 2;
         c.drawBitmap(bubble, x, y, null);

         // The subtraction is divided as integers before conversion, so an odd leftover width
         // loses half a pixel.
         float localX = (bubbleWidth - boundsName.width()) / 2;

         String text = name;

         // With the flag set, each line goes through HebrewSupporter.Normalize before painting,
         // while the bounds were measured on the text before that step.
         if (HebrewSupporter.shouldReverseStringsInDraw)
            text = HebrewSupporter.Normalize(text);
         c.drawText(text, x + localX, y + starYLocation, pbold);

         // Each following baseline steps down by the gap plus the name line's height.
         starYLocation += space + boundsName.height();
         localX = (bubbleWidth - boundsDistance.width()) / 2;
         text = distanceText;

         if (HebrewSupporter.shouldReverseStringsInDraw)
            text = HebrewSupporter.Normalize(text);
         c.drawText(text, x + localX, y + starYLocation, p);

         starYLocation += space + boundsName.height();
         localX = (bubbleWidth - boundsAddress.width()) / 2;
         text = address;

         if (HebrewSupporter.shouldReverseStringsInDraw)
            text = HebrewSupporter.Normalize(text);
         c.drawText(text, x + localX, y + starYLocation, pbold);
         }
      }
   }

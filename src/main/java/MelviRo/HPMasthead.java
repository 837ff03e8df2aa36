/*
 * Draws a fixed-height banner with three parts: a bar in the bar colour holding a logo and a title
 * image, then a picture after a one-pixel gutter, and, for the SMALL type, a strip at the right
 * end holding a panel for the caller's components. Every constructor funnels into init, which
 * fills in missing images from default files and builds a title image from text when none is
 * given. paintComponent recomputes every width from the current size on each call, and uses
 * containerWidth as set by the most recent getPreferredSize call. The setters repaint only once
 * init has finished.
 */
package MelviRo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class HPMasthead extends JComponent {
    public static final int SMALL  = 0;
    public static final int LARGE  = 1;
    /**
     * Heights in pixels that the size methods return for LARGE and SMALL.
     */
    private final int largeheight = 57;
    private final int smallheight = 41;
    /**
     * leftpad is the logo's x offset, hpad and vpad inset the right panel within its strip, and
     * gutter is the gap between sections.
     */
    private final int leftpad     = 17;
    private final int hpad        = 26;
    private final int vpad        = 6;
    private final int gutter      = 1;
    /**
     * getPreferredSize sets containerWidth to the larger of the right panel's preferred width and
     * this minimum, and paintComponent reads it as the strip width.
     */
    private int minPanelWidth = 174;
    private int containerWidth = minPanelWidth;
    private JPanel right;
    private int sizetype = LARGE;
    private Color barcolor = null;
    private Image logo, titleImage, mainPicture;
    private String title = "Title", subtitle;
    /**
     * init stays false while the constructor runs, so the setters neither repaint nor rebuild the
     * title then; madetitle is true only when titleImage came from makeTitleImage.
     */
    private boolean init = false, onevoice = false, madetitle = false;
    private MelviRoUtility utility = new MelviRoUtility();

    public HPMasthead(String title, String subtitle, Image mainPicture, int size) {
        init(null,null,title,subtitle,null,mainPicture,size);
    }

    public HPMasthead(String title, Image mainPicture, int size) {
        init(null,null,title,null,null,mainPicture,size);
    }

    public HPMasthead(Image titleImage, Image mainPicture, int size) {
        init(null,null,null,null,titleImage,mainPicture,size);
    }

    public HPMasthead(Color barColor, Image logo, String title, String subtitle, Image mainPicture, int size) {
        init(barColor,logo,title,subtitle,null,mainPicture,size);
    }

    public HPMasthead(Color barColor, Image logo, String title, Image mainPicture, int size) {
        init(barColor,logo,title,null,null,mainPicture,size);
    }

    public HPMasthead(Color barColor, Image logo, Image titleImage, Image mainPicture, int size) {
        init(barColor,logo,null,null,titleImage,mainPicture,size);
    }

    /**
     * The init method ensures consistent settings between the various constructors. Only size
     * must be specified, all other parameters can be null; a missing logo or picture is loaded
     * from the default images, and a missing title image is generated from the title and subtitle.
     */
    private void init(Color   barColor,
                      Image   logo,
                      String  title,
                      String  subtitle,
                      Image   titleImage,
                      Image   picture,
                      int     size) {
        // The type must be set first: setLogo and setPicture pick their default file by sizetype,
        // and makeTitleImage picks its font sizes by it.
        setType(size);
        setBarColor(barColor);
        setLogo(logo);
        setPicture(picture);
        if (titleImage != null) setTitleImage(titleImage);
        else {
            // setTitle ignores null, so a missing title keeps the default "Title" text.
            setTitle(title);
            setSubtitle(subtitle);
            // Built directly here because setTitle and setSubtitle skip the rebuild while init is
            // false.
            this.titleImage = makeTitleImage();
        }

        // The right panel exists only for SMALL; the code below reads right only in SMALL
        // branches.
        if (sizetype == SMALL) {
            right = new JPanel();
            right.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
            add(right);
        }

        // The look and feel is checked once, here; under One Voice the background and the default
        // bar colour come from its theme keys.
        onevoice = UIManager.getLookAndFeel().getName().equals("HP One Voice");

        Color background;
        if (onevoice) background = UIManager.getColor("Theme.white");
        else background = UIManager.getColor("window");

        setBackground(background);
        setBorder(BorderFactory.createLineBorder(background));
        init = true;
    }

    public void paintComponent(Graphics gfx) {
        Dimension d = getSize(), logod, imaged, pictured;
        int      titleGap, titleDrop, pictureShown, panelShown, panelWidth, leftWidth, rawLeft, rightStart;
        // Vertical middle, used to centre the logo and the title image.
        int      centered = d.height/2;

        if (barcolor == null && madetitle) titleImage = makeTitleImage(); // Rebuild a generated title so it matches the current bar colour

        logod = new Dimension(logo.getWidth(this), logo.getHeight(this));
        imaged = new Dimension(titleImage.getWidth(this), titleImage.getHeight(this));
        pictured = new Dimension(mainPicture.getWidth(this), mainPicture.getHeight(this));

        // Horizontal gap between logo and title: 9 px for SMALL, 17 px for LARGE.
        titleGap = (sizetype == SMALL ? 9 : 17);

        // Narrowest bar that still fits the padding, logo, gap and title.
        leftWidth = leftpad + logod.width + titleGap + imaged.width;
        panelWidth = sizetype == SMALL ? containerWidth : 0;

        // rawLeft is the width taken by the picture and gutter, plus the strip and a second gutter
        // for SMALL; the bar takes the rest, but never less than its content. E.g. LARGE, width
        // 800, picture 400: rawLeft 401, bar max(399, content) wide.
        rawLeft = pictured.width + gutter;
        if (sizetype == SMALL) rawLeft += gutter + panelWidth;
        leftWidth = Math.max(d.width - rawLeft, leftWidth);

        // The picture gets what is left after the bar and gutters, at most its own width; e.g.
        // width 600, bar content 300, picture 400: bar 300, picture min(400, 299) = 299.
        pictureShown = Math.min(pictured.width, d.width-(leftWidth + gutter + panelWidth + (sizetype == SMALL ? gutter : 0)));
        // The strip gets at most panelWidth, and at most the space after the bar and one gutter.
        panelShown   = sizetype == SMALL ? Math.min(panelWidth, d.width-(leftWidth+gutter)) : 0;

        gfx.setColor(getBackground());
        gfx.fillRect(0,0,d.width,d.height);
        Color bar = getBarColor();
        gfx.setColor(bar);
        gfx.fillRect(0,0,leftWidth,d.height);
        // The title image is drawn 3 px below centre when there is no subtitle, and 2 px below
        // when there is one.
        titleDrop = (subtitle == null ? 3 : 2);
        gfx.drawImage(logo,leftpad,centered-logod.height/2,this);
        gfx.drawImage(titleImage,leftpad+logod.width+titleGap,centered-imaged.height/2+titleDrop,this);
        if (pictureShown > 0) {
            rightStart = leftWidth + gutter;
            // A narrowed picture is drawn into a buffer only pictureShown wide and as tall as the
            // banner, so only its left part is shown.
            if (pictureShown < pictured.width) {
                BufferedImage cut = new BufferedImage(pictureShown, d.height, BufferedImage.TYPE_INT_RGB);
                Graphics2D g2d = cut.createGraphics();
                g2d.drawImage(mainPicture,0,0,this);
                gfx.drawImage(cut, rightStart, 0, this);
            } else gfx.drawImage(mainPicture,rightStart,0,this);
        }

        if (panelShown > 0) {
            // The graphics colour is still the bar colour, so the strip matches the bar; the panel
            // sits inside it, inset by hpad at the sides and vpad at top and bottom.
            gfx.fillRect(d.width-panelShown,0,panelShown,d.height);
            right.setBackground(bar);
            right.setBounds(d.width-panelShown+hpad,vpad,panelShown-2*hpad,d.height-2*vpad);
        }
    }

    /**
     * Width is at least the parent's width and the minimum width; height is fixed by the type. For
     * SMALL, the call also updates containerWidth.
     */
    public Dimension getPreferredSize() {
        Dimension s = super.getPreferredSize(), min = getMinimumSize(), c;

        if (sizetype == SMALL)
            containerWidth = Math.max(right.getPreferredSize().width, minPanelWidth);

        if (getParent() != null) {
            c = getParent().getSize();
            s.width = Math.max(Math.max(s.width, c.width), min.width);
        }

        s.height = sizetype == LARGE ? largeheight : smallheight;

        return s;
    }

    /**
     * Sum of every section at full size: padding, logo, gap, title, gutter and picture, plus a
     * gutter and the right panel's preferred width for SMALL.
     */
    public Dimension getMinimumSize() {
        Dimension logod = new Dimension(logo.getWidth(this),logo.getHeight(this));
        Dimension imaged = new Dimension(titleImage.getWidth(this),titleImage.getHeight(this));
        Dimension pictured = new Dimension(mainPicture.getWidth(this),mainPicture.getHeight(this));
        int width, height, titleGap = (sizetype == SMALL ? 9 : 17);

        width = leftpad + logod.width + titleGap + imaged.width + gutter + pictured.width;
        if (sizetype == SMALL) width += gutter + right.getPreferredSize().width;
        height = sizetype == LARGE ? largeheight : smallheight;
        return new Dimension(width,height);
    }

    /**
     * Maximum equals preferred, so a layout that honours it will not stretch the banner past its
     * fixed height.
     */
    public Dimension getMaximumSize() {return getPreferredSize();}

    /**
     * Ignores layout managers; paintComponent places the right panel itself with setBounds.
     */
    public void setLayout(LayoutManager m) {}

    public JPanel getRightPanel() {return sizetype == SMALL ? right : null;}

    /**
     * The order is: an explicit colour, then the One Voice theme colour, then a mid grey of
     * 125,125,125.
     */
    public Color getBarColor() {
        if (barcolor != null) return barcolor;
        if (onevoice) return UIManager.getColor("Theme.themeColor");
        return new Color(125,125,125);
    }

    public void setBarColor(Color c) {
        barcolor = c;
        // A generated title is drawn on the bar colour, so it is rebuilt when that colour changes;
        // a caller's title image is kept.
        if (init) {if (madetitle) titleImage = makeTitleImage(); repaint();}
    }

    public Image getLogo() {return logo;}

    /**
     * A null image loads the default logo file that matches the current type.
     */
    public void setLogo(Image image) {
        if (image != null) logo = image;
        else {
            String name = sizetype == LARGE ? "largelogo.png" : "smalllogo.png";
            logo = utility.loadImage(name);
        }
        if (init) repaint();
    }

    public int getType() {return sizetype;}

    /**
     * Only stores the type and repaints; logo, picture, title image and right panel are not
     * rebuilt here.
     */
    public void setType(int type) {sizetype = type; if (init) repaint();}

    public Image getPicture() {return mainPicture;}

    public void setPicture(Image image) {
        if (image != null) mainPicture = image;
        else {
            String name = sizetype == LARGE ? "largemasthead.jpg" : "smallmasthead.jpg";
            mainPicture = utility.loadImage(name);
        }
        if (init) repaint();
    }

    public Image getTitleImage() {return titleImage;}

    /**
     * Clearing madetitle keeps this image when the bar colour changes later.
     */
    public void setTitleImage(Image image) {titleImage = image; madetitle = false; if (init) repaint();}

    public String getTitle() {return title;}

    public void setTitle(String title) {
        // A null title keeps the current one; once init has run, the title image is rebuilt even
        // if the caller had supplied one.
        if (title != null) this.title = title;
        if (init) {titleImage = makeTitleImage(); repaint();}
    }

    public String getSubtitle() {return subtitle;}

    public void setSubtitle(String subtitle) {
        // Null is accepted here; a null subtitle selects the larger title size in makeTitleImage
        // and the 3 px drop in paintComponent.
        this.subtitle = subtitle;
        if (init) {titleImage = makeTitleImage(); repaint();}
    }

    /**
     * Font sizes: LARGE uses 22 alone or 18 with a subtitle, with 12 for the detail; SMALL uses 18
     * or 14, with 10. The text image is made against the current bar colour.
     */
    private Image makeTitleImage() {
        String font = utility.chooseFont();
        int titleSize, detailSize;
        String title = getTitle(), subtitle = getSubtitle();
        Image image;

        if (sizetype == LARGE) {
            titleSize = (subtitle == null ? 22 : 18);
            detailSize = 12;
        } else {
            titleSize = (subtitle == null ? 18 : 14);
            detailSize = 10;
        }

        image = utility.createTextImage(font, title, subtitle, getBarColor(), titleSize, detailSize, 0);
        madetitle = true;
        return image;
    }
}

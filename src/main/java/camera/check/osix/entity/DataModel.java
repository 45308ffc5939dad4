/*
 * Two public string fields persisted through LitePal's CRUD base class.
 */
package camera.check.osix.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {
    public String title;
    public String image;
}

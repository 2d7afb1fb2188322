// Stand-in for the AndEngine class of this name: puts an asset image on an atlas; the region gets the image's size.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public class BitmapTextureAtlasTextureRegionFactory {
    public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String path, int x,
            int y) {
        // The x and y offsets are ignored and nothing is placed, where AndEngine puts the image at
        // that spot on the atlas and rejects a spot outside it.
        IBitmapTextureAtlasSource source = addAsset(atlas, context, path);
        return new TextureRegion(source.getWidth(), source.getHeight());
    }

    public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas atlas, Context context,
            String path, int columns, int rows) {
        IBitmapTextureAtlasSource source = addAsset(atlas, context, path);
        return new TiledTextureRegion(source.getWidth(), source.getHeight(), columns, rows);
    }

    /** Reads only the image's bounds; a missing or unreadable asset is logged and has size 0. */
    private static IBitmapTextureAtlasSource addAsset(BitmapTextureAtlas atlas, Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Debug.e(e);
        }
        final int width = Math.max(options.outWidth, 0);
        final int height = Math.max(options.outHeight, 0);
        IBitmapTextureAtlasSource source = new IBitmapTextureAtlasSource() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }
        };
        atlas.addTextureAtlasSource(source);
        return source;
    }
}

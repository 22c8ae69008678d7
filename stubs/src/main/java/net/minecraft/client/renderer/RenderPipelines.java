package net.minecraft.client.renderer;

// Stand-in for the game's render pipelines: a plain named value.
public class RenderPipelines {
    /**
     * A String here; the game's is a RenderPipeline.
     */
    public static final String GUI_TEXTURED = "gui_textured";
}

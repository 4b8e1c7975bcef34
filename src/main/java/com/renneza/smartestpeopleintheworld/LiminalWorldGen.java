/*
 * Builds walled room layouts, pools, stairs, pillars and loot chests into a server level by
 * writing block states one cell at a time. generate is the one-shot entry point: it lays four room
 * complexes around each player, each a 5 by 5 grid of generateRoom cells plus scattered chests and
 * pillars. generateLiminalHub instead lays one flat floor and ceiling and fills it with
 * generateLiminalRoom boxes, chests, two pools and staircases. Every placement draws on one shared
 * Random, and every later write overwrites earlier ones, so the order of steps decides which block
 * survives.
 */
package com.renneza.smartestpeopleintheworld;

import java.util.Random;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class LiminalWorldGen {
    /**
     * Shared by all methods and never seeded from the level, so two runs over the same world
     * produce different layouts.
     */
    private static final Random RANDOM = new Random();
    
    /**
     * Palette for room walls; generateRoom and generateLiminalRoom each pick one entry per room,
     * so a room's walls are uniform apart from rare accent blocks. Two entries also appear in
     * CEILING_BLOCKS.
     */
    private static final class_2248[] WALL_BLOCKS = {
        class_2246.field_10107,
        class_2246.field_10172,
        class_2246.field_10360,
        class_2246.field_10056,
        class_2246.field_10462,
        class_2246.field_10346,
        class_2246.field_10542,
        class_2246.field_10210
    };
    
    /**
     * Floor palette, one entry chosen per room.
     */
    private static final class_2248[] FLOOR_BLOCKS = {
        class_2246.field_10136,
        class_2246.field_10093,
        class_2246.field_10297,
        class_2246.field_10446,
        class_2246.field_9978,
        class_2246.field_23873,
        class_2246.field_22115,
        class_2246.field_22120
    };
    
    /**
     * Ceiling palette, one entry chosen per room and used for the whole top layer.
     */
    private static final class_2248[] CEILING_BLOCKS = {
        class_2246.field_10107,
        class_2246.field_10033,
        class_2246.field_27115,
        class_2246.field_10540,
        class_2246.field_10458,
        class_2246.field_10462
    };
    
    /**
     * Decoration pool: generateRoom sets one block from it above some floor cells, and
     * generateLiminalRoom uses it when no override is passed.
     */
    private static final class_2248[] DECORATION_BLOCKS = {
        class_2246.field_10174,
        class_2246.field_10524,
        class_2246.field_22122,
        class_2246.field_10455,
        class_2246.field_10171,
        class_2246.field_16541,
        class_2246.field_22110
    };
    
    /**
     * Fluid blocks for pools; generateRoom rolls a fresh entry for every pool cell, while
     * generatePool picks one for the whole pool.
     */
    private static final class_2248[] POOL_BLOCKS = {
        class_2246.field_10382,
        class_2246.field_10164,
        class_2246.field_27879
    };
    
    /**
     * Runs at most once while the ModState flag stays set, laying the same four complexes around
     * every player the level returns.
     */
    public static void generate(class_3218 level) {
        if (ModState.isLiminalApplied()) {
            return;
        }
        // The flag is set before any block is written, so a repeat call returns at once even while
        // this one is still placing blocks.
        ModState.setLiminalApplied(true);
        
        for (class_3222 player : level.method_18456()) {
            class_2338 center = player.method_24515();
            // Offsets are from the player's block position, e.g. a player at (0, 64, 0) gets a 100
            // by 30 by 100 complex starting at (-50, 54, -50). The other three are 80, 60 and 120
            // wide, giving grid cells of 16, 12 and 24.
            generateLiminalComplex(level, center.method_10069(-50, -10, -50), 100, 30, 100);
            generateLiminalComplex(level, center.method_10069(200, -5, 200), 80, 25, 80);
            generateLiminalComplex(level, center.method_10069(-100, 20, 150), 60, 20, 60);
            generateLiminalComplex(level, center.method_10069(-200, 0, -200), 120, 25, 120);
        }
    }
    
    /**
     * The player argument is not read; everything is placed relative to center.
     */
    public static void generateLiminalHub(class_3218 level, class_2338 center, class_3222 player) {
        int radius = 80;
        int height = 20;
        
        // Covers a 161 by 161 square, from -80 to 80 on both axes, with a solid floor at center's
        // height.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                class_2338 floorPos = center.method_10069(x, 0, z);
                level.method_8652(floorPos, class_2246.field_9987.method_9564(), 3);
                
                class_2338 ceilingPos = center.method_10069(x, height, z);
                // About 70% of ceiling cells, 20 blocks above the floor, get a block; the rest
                // stay as they were.
                if (RANDOM.nextFloat() < 0.7f) {
                    level.method_8652(ceilingPos, class_2246.field_10458.method_9564(), 3);
                }
                
                // A separate roll made whether or not the first one placed a block, so this rare
                // block can fill a gap or replace a ceiling block.
                if (RANDOM.nextFloat() < 0.005f) {
                    level.method_8652(ceilingPos, class_2246.field_10174.method_9564(), 3);
                }
            }
        }
        
        // Yields 10 to 24 rooms.
        int rooms = 10 + RANDOM.nextInt(15);
        for (int i = 0; i < rooms; i++) {
            // Integer division truncates toward zero before multiplying back, snapping the offset
            // to a multiple of 6. A draw of 17 gives -63, then -10, then -60. The result ranges
            // from -78 to 78.
            int rx = (RANDOM.nextInt(radius * 2) - radius) / 6 * 6;
            int rz = (RANDOM.nextInt(radius * 2) - radius) / 6 * 6;
            // Width and depth run from 6 to 20 and height from 4 to 9, so generateLiminalRoom's w
            // - 2 and d - 2 bounds stay at least 4. Rooms start one block above the floor and may
            // overlap or overwrite each other.
            int rw = 6 + RANDOM.nextInt(15);
            int rd = 6 + RANDOM.nextInt(15);
            int rh = 4 + RANDOM.nextInt(6);
            
            class_2338 roomStart = center.method_10069(rx, 1, rz);
            generateLiminalRoom(level, roomStart, rw, rh, rd, null);
        }
        
        // Chests come after the rooms, so they replace whatever a room put at these three fixed
        // spots.
        class_2338 chestPos = center.method_10069(5, 1, 5);
        placeLiminalChest(level, chestPos);
        
        class_2338 chestPos2 = center.method_10069(-5, 1, -5);
        placeLiminalChest(level, chestPos2);
        
        class_2338 chestPos3 = center.method_10069(5, 1, -5);
        placeLiminalChest(level, chestPos3);
        
        // With depth 1, generatePool writes fluid at floor height + 1, the start layer, and its
        // base block at the hub floor height, replacing those floor cells.
        generatePool(level, center.method_10069(-10, 1, 10), 8, 1, 5);
        generatePool(level, center.method_10069(10, 1, -10), 5, 1, 8);
        
        // Three to seven staircases. Offsets are snapped to multiples of 4, giving -80 to 76 from
        // a draw range of -80 to 79.
        int stairs = 3 + RANDOM.nextInt(5);
        for (int i = 0; i < stairs; i++) {
            // Each staircase is 3 to 8 steps; staircases may overlap rooms and chests placed
            // earlier.
            int sx = (RANDOM.nextInt(radius * 2) - radius) / 4 * 4;
            int sz = (RANDOM.nextInt(radius * 2) - radius) / 4 * 4;
            generateStaircase(level, center.method_10069(sx, 1, sz), 3 + RANDOM.nextInt(6));
        }
        
        // Written last, so these two cells beside the center hold this block regardless of any
        // room, chest or stair placed there before.
        level.method_8652(center.method_10069(-2, 1, 0), class_2246.field_10352.method_9564(), 3);
        level.method_8652(center.method_10069(-1, 1, 0), class_2246.field_10352.method_9564(), 3);
    }
    
    /**
     * Splits the w by d area into a 5 by 5 grid of equal cells, then scatters chests and pillars
     * across the whole area in that order. A later step can overwrite blocks from an earlier one,
     * except where pillars skip cells.
     */
    private static void generateLiminalComplex(class_3218 level, class_2338 start, int w, int h, int d) {
        // Integer division drops any remainder, so for w not divisible by 5 the far edge strip
        // gets no room, e.g. w = 103 gives 20-wide cells covering only 100.
        int roomW = w / 5;
        int roomD = d / 5;
        
        for (int rx = 0; rx < 5; rx++) {
            for (int rz = 0; rz < 5; rz++) {
                class_2338 roomStart = start.method_10069(rx * roomW, 0, rz * roomD);
                
                // About 30% of grid cells are left empty; the draws for type and special are only
                // made for the rest.
                if (RANDOM.nextFloat() < 0.3f) {
                    continue;
                }
                
                // Type 1 adds a pool and type 3 adds maze lines inside generateRoom; types 0 and 2
                // produce a plain room.
                int roomType = RANDOM.nextInt(4);
                boolean isSpecial = RANDOM.nextFloat() < 0.2f;
                
                generateRoom(level, roomStart, roomW, h, roomD, roomType, isSpecial);
            }
        }
        
        // Candidate spots lie on a 4-block lattice one block above start; each has a 5% chance.
        // For 100 by 100 that is 625 spots, so about 31 chests.
        for (int x = 0; x < w; x += 4) {
            for (int z = 0; z < d; z += 4) {
                if (RANDOM.nextFloat() < 0.05f) {
                    class_2338 chestPos = new class_2338(
                        start.method_10263() + x,
                        start.method_10264() + 1,
                        start.method_10260() + z
                    );
                    placeLiminalChest(level, chestPos);
                }
            }
        }
        
        // Pillar count scales with area: 100 by 100 gives 50, 80 by 80 gives 32, 60 by 60 gives 18
        // and 120 by 120 gives 72.
        for (int i = 0; i < (w * d) / 200; i++) {
            int x = RANDOM.nextInt(w);
            int z = RANDOM.nextInt(d);
            
            class_2338 pillarPos = new class_2338(start.method_10263() + x, start.method_10264(), start.method_10260() + z);
            
            // Five equally likely materials; the default arm is the fifth value, 4.
            class_2248 pillarType = switch(RANDOM.nextInt(5)) {
                case 0 -> class_2246.field_10437;
                case 1 -> class_2246.field_23873;
                case 2 -> class_2246.field_10505;
                case 3 -> class_2246.field_10166;
                default -> class_2246.field_22091;
            };
            
            // Pillars rise from start height for h blocks but only write cells where method_26215
            // is true, so cells already holding room walls, floors or chests keep their blocks.
            for (int y = 0; y < h; y++) {
                class_2338 p = pillarPos.method_10086(y);
                if (level.method_8320(p).method_26215()) {
                    level.method_8652(p, pillarType.method_9564(), 3);
                }
            }
        }
    }
    
    /**
     * Builds one box room: floor at y = 0, ceiling at y = h-1, perimeter walls between them, and
     * the interior cleared. Type 1 adds a 5 by 5 pool and type 3 adds maze lines. Special rooms
     * get extra floor accents. A chest and a door opening are added afterwards.
     */
    private static void generateRoom(class_3218 level, class_2338 start, int w, int h, int d, int roomType, boolean isSpecial) {
        class_2248 wallBlock = WALL_BLOCKS[RANDOM.nextInt(WALL_BLOCKS.length)];
        class_2248 floorBlock = FLOOR_BLOCKS[RANDOM.nextInt(FLOOR_BLOCKS.length)];
        class_2248 ceilBlock = CEILING_BLOCKS[RANDOM.nextInt(CEILING_BLOCKS.length)];
        class_2248 decorBlock = DECORATION_BLOCKS[RANDOM.nextInt(DECORATION_BLOCKS.length)];
        
        // -1 marks "no pool"; only type 1 rooms larger than 6 on both sides get real coordinates.
        int poolX = -1;
        int poolZ = -1;
        // poolX ranges from 2 to w-4, e.g. w = 20 gives 2 to 16, so the 5-wide pool spans 0 to 18
        // and always fits inside the room's x range. It can reach the edge column at 0.
        if (roomType == 1 && w > 6 && d > 6) {
            poolX = 2 + RANDOM.nextInt(w - 5);
            poolZ = 2 + RANDOM.nextInt(d - 5);
        }
        
        for (int x = 0; x < w; x++) {
            for (int z = 0; z < d; z++) {
                for (int y = 0; y < h; y++) {
                    class_2338 p = start.method_10069(x, y, z);
                    
                    // Branch order below matters: pool wins over everything at floor level, floor
                    // and ceiling rows win over walls, and only perimeter cells strictly between
                    // floor and ceiling reach the final wall branch.
                    boolean isWall = x == 0 || x == w-1 || z == 0 || z == d-1;
                    boolean isFloor = y == 0;
                    boolean isCeiling = y == h-1;
                    boolean isInside = !isWall && !isFloor && !isCeiling;
                    // Pool cells are the floor cells within 2 of the pool center on both axes, so
                    // a 5 by 5 patch that replaces floor there.
                    boolean isPool = roomType == 1 && y == 0 && 
                                    poolX >= 0 && poolZ >= 0 &&
                                    Math.abs(x - poolX) <= 2 && Math.abs(z - poolZ) <= 2;
                    
                    // Maze lines follow room-relative x and z values divisible by 4, so their
                    // placement depends on w and d. Only interior cells qualify.
                    boolean isMaze = roomType == 3 && (x % 4 == 0 || z % 4 == 0) && !isWall && !isFloor && !isCeiling;
                    
                    // A new fluid is drawn for every pool cell, so one pool can mix all three
                    // POOL_BLOCKS.
                    if (isPool) {
                        class_2248 poolBlock = POOL_BLOCKS[RANDOM.nextInt(POOL_BLOCKS.length)];
                        level.method_8652(p, poolBlock.method_9564(), 3);
                    } else if (isMaze) {
                        // 15% of maze-line cells become wall; the others are handled exactly like
                        // plain interior cells.
                        if (RANDOM.nextFloat() < 0.15f) {
                            level.method_8652(p, wallBlock.method_9564(), 3);
                        } else {
                            if (level.method_8320(p).method_26215()) continue;
                            level.method_8652(p, class_2246.field_10124.method_9564(), 3);
                        }
                    } else if (isInside) {
                        if (level.method_8320(p).method_26215()) continue;
                        level.method_8652(p, class_2246.field_10124.method_9564(), 3);
                    } else if (isFloor) {
                        // Special rooms take the 10% accent first; otherwise 5% of floor cells get
                        // the other accent block, and the rest use the room's floor block.
                        if (isSpecial && RANDOM.nextFloat() < 0.1f) {
                            level.method_8652(p, class_2246.field_9986.method_9564(), 3);
                        } else if (RANDOM.nextFloat() < 0.05f) {
                            level.method_8652(p, class_2246.field_10552.method_9564(), 3);
                        } else {
                            level.method_8652(p, floorBlock.method_9564(), 3);
                        }
                        
                        // The y loop is innermost, so the cell this writes is visited on the very
                        // next pass and may be rewritten by the interior or wall branch.
                        if (RANDOM.nextFloat() < 0.1f) {
                            level.method_8652(p.method_10086(1), decorBlock.method_9564(), 3);
                        }
                    } else if (isCeiling) {
                        level.method_8652(p, ceilBlock.method_9564(), 3);
                    } else {
                        // 2% of wall cells get an accent block instead of the room's wall block.
                        if (RANDOM.nextFloat() < 0.02f) {
                            level.method_8652(p, class_2246.field_10416.method_9564(), 3);
                        } else {
                            level.method_8652(p, wallBlock.method_9564(), 3);
                        }
                    }
                }
            }
        }
        
        // Only rooms wider and deeper than 8 can get a center chest, one block above the floor.
        if (w > 8 && d > 8 && RANDOM.nextFloat() < 0.4f) {
            int cx = start.method_10263() + w / 2;
            int cz = start.method_10260() + d / 2;
            class_2338 chestPos = new class_2338(cx, start.method_10264() + 1, cz);
            placeLiminalChest(level, chestPos);
        }
        
        // The w > 4 and d > 4 checks keep the nextInt bounds positive.
        if (RANDOM.nextFloat() < 0.3f && w > 4 && d > 4) {
            // doorX and doorZ fall from 1 to w-2 (or d-2) inside the room, so the opening never
            // sits on a corner column.
            int doorX = start.method_10263() + RANDOM.nextInt(w - 2) + 1;
            int doorZ = start.method_10260() + RANDOM.nextInt(d - 2) + 1;
            int side = RANDOM.nextInt(4);
            
            for (int y = 0; y < 3; y++) {
                class_2338 doorPos;
                if (side == 0) doorPos = new class_2338(doorX, start.method_10264() + y, start.method_10260());
                else if (side == 1) doorPos = new class_2338(doorX, start.method_10264() + y, start.method_10260() + d - 1);
                else if (side == 2) doorPos = new class_2338(start.method_10263(), start.method_10264() + y, doorZ);
                else doorPos = new class_2338(start.method_10263() + w - 1, start.method_10264() + y, doorZ);
                
                class_2680 bs = level.method_8320(doorPos);
                // Only the room's own wall block or a block passing method_51367 is cleared, so
                // the three-high opening leaves other blocks in place.
                if (bs.method_26204() == wallBlock || bs.method_51367()) {
                    level.method_8652(doorPos, class_2246.field_10124.method_9564(), 3);
                }
            }
        }
    }
    
    /**
     * Simpler box used by the hub: floor, ceiling and walls from one random palette each, interior
     * cleared. It then adds an optional decoration, an optional fence column and an optional
     * two-block stack. Callers may pass decorOverride to force the decoration; null means random.
     */
    private static void generateLiminalRoom(class_3218 level, class_2338 start, int w, int h, int d, class_2248 decorOverride) {
        class_2248 wallBlock = WALL_BLOCKS[RANDOM.nextInt(WALL_BLOCKS.length)];
        class_2248 floorBlock = FLOOR_BLOCKS[RANDOM.nextInt(FLOOR_BLOCKS.length)];
        class_2248 ceilBlock = CEILING_BLOCKS[RANDOM.nextInt(CEILING_BLOCKS.length)];
        
        for (int x = 0; x < w; x++) {
            for (int z = 0; z < d; z++) {
                for (int y = 0; y < h; y++) {
                    class_2338 p = start.method_10069(x, y, z);
                    
                    // Unlike generateRoom, the branches below test floor, ceiling and wall in that
                    // order, so walls occupy only the layers from 1 to h-2.
                    boolean isWall = x == 0 || x == w-1 || z == 0 || z == d-1;
                    boolean isFloor = y == 0;
                    boolean isCeiling = y == h-1;
                    
                    if (isFloor) {
                        level.method_8652(p, floorBlock.method_9564(), 3);
                    } else if (isCeiling) {
                        level.method_8652(p, ceilBlock.method_9564(), 3);
                    } else if (isWall) {
                        level.method_8652(p, wallBlock.method_9564(), 3);
                    } else {
                        if (level.method_8320(p).method_26215()) continue;
                        level.method_8652(p, class_2246.field_10124.method_9564(), 3);
                    }
                }
            }
        }
        
        // The decoration block is drawn even when the 30% roll below fails.
        class_2248 decor = decorOverride != null ? decorOverride : DECORATION_BLOCKS[RANDOM.nextInt(DECORATION_BLOCKS.length)];
        // Sits one block above the floor at a random interior column, and only if that cell passes
        // method_26215.
        if (RANDOM.nextFloat() < 0.3f && w > 2 && d > 2) {
            int dx = 1 + RANDOM.nextInt(w - 2);
            int dz = 1 + RANDOM.nextInt(d - 2);
            class_2338 dp = start.method_10069(dx, 1, dz);
            if (level.method_8320(dp).method_26215()) {
                level.method_8652(dp, decor.method_9564(), 3);
            }
        }
        
        // Fence columns fill layers 1 to h-2 at one interior column, choosing one of two blocks at
        // even odds. They skip any cell that fails method_26215.
        if (RANDOM.nextFloat() < 0.15f) {
            int fenceX = 1 + RANDOM.nextInt(w - 2);
            int fenceZ = 1 + RANDOM.nextInt(d - 2);
            class_2248 fence = RANDOM.nextBoolean() ? class_2246.field_10620 : class_2246.field_10364;
            for (int fy = 1; fy < h-1; fy++) {
                class_2338 fp = start.method_10069(fenceX, fy, fenceZ);
                if (level.method_8320(fp).method_26215()) {
                    level.method_8652(fp, fence.method_9564(), 3);
                }
            }
        }
        
        // Replaces a floor cell and the cell above it at one interior column with the same block.
        if (RANDOM.nextFloat() < 0.1f && w > 4 && d > 4) {
            int ddx = 1 + RANDOM.nextInt(w - 2);
            int ddz = 1 + RANDOM.nextInt(d - 2);
            class_2338 dp = start.method_10069(ddx, 0, ddz);
            level.method_8652(dp, class_2246.field_9973.method_9564(), 3);
            level.method_8652(dp.method_10086(1), class_2246.field_9973.method_9564(), 3);
        }
    }
    
    /**
     * Writes only two layers per column: fluid at start height (y = 0) and a base block at depth
     * blocks below. With depth 0 both tests hit y = 0, and the base branch wins, so no fluid is
     * placed. Layers between them are left unchanged.
     */
    private static void generatePool(class_3218 level, class_2338 start, int w, int depth, int d) {
        class_2248 fluid = POOL_BLOCKS[RANDOM.nextInt(POOL_BLOCKS.length)];
        
        for (int x = 0; x < w; x++) {
            for (int z = 0; z < d; z++) {
                for (int y = 0; y <= depth; y++) {
                    class_2338 p = start.method_10069(x, -y, z);
                    
                    if (y == depth) {
                        level.method_8652(p, class_2246.field_10360.method_9564(), 3);
                    } else if (y == 0) {
                        level.method_8652(p, fluid.method_9564(), 3);
                        // Only for the second POOL_BLOCKS entry; 30% of its cells get an extra
                        // block one above.
                        if (fluid == class_2246.field_10164 && RANDOM.nextFloat() < 0.3f) {
                            level.method_8652(p.method_10086(1), class_2246.field_10036.method_9564(), 3);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Fills a 3 by 3 layer at each height from 0 to steps-1, then clears the center cell one layer
     * up and a second cell offset from it by 4.
     */
    private static void generateStaircase(class_3218 level, class_2338 start, int steps) {
        for (int i = 0; i < steps; i++) {
            for (int x = 0; x < 3; x++) {
                for (int z = 0; z < 3; z++) {
                    class_2338 p = start.method_10069(x, i, z);
                    level.method_8652(p, class_2246.field_10360.method_9564(), 3);
                }
            }
            
            // The cell cleared here is the center of the next layer, so a later pass writes it
            // again.
            class_2338 stairPos = start.method_10069(1, i + 1, 1);
            level.method_8652(stairPos, class_2246.field_10124.method_9564(), 3);
            level.method_8652(stairPos.method_10086(4), class_2246.field_10124.method_9564(), 3);
        }
    }
    
    /**
     * Places a chest block, then fills it only if the block entity at pos is a class_2595.
     * Otherwise the block stays and no items are added.
     */
    private static void placeLiminalChest(class_3218 level, class_2338 pos) {
        level.method_8652(pos, class_2246.field_10034.method_9564(), 3);
        
        class_2586 be = level.method_8321(pos);
        if (be instanceof class_2595 chest) {
            chest.method_17488(class_2561.method_43470("§f???"));
            
            // One to five items, each in a random slot from 0 to 26.
            int count = 1 + RANDOM.nextInt(5);
            for (int i = 0; i < count; i++) {
                int slot = RANDOM.nextInt(27);
                // Occupied slot: retry this item with another slot
                if (!chest.method_5438(slot).method_7960()) {
                    i--;
                    continue;
                }
                
                class_1799 item;
                // 40% broken artifact items, 60% tagged vanilla items.
                if (RANDOM.nextFloat() < 0.4f) {
                    item = LiminalArtifactItem.createRandomBrokenItem();
                } else {
                    item = createWeirdVanillaItem();
                }
                chest.method_5447(slot, item);
            }
            
            // 10% chance of one extra artifact with its count forced to 1. Its slot is not checked
            // for emptiness, so it can replace an item placed above.
            if (RANDOM.nextFloat() < 0.1f) {
                class_1799 rare = LiminalArtifactItem.createRandomBrokenItem();
                rare.method_7939(1);
                chest.method_5447(RANDOM.nextInt(27), rare);
            }
        }
    }
    
    /**
     * Returns one of twelve item stacks with equal odds. Ten cases set a custom name and ten call
     * LiminalTeleportHandler.tagItem. Cases 2 and 5 skip the tagging; case 5 writes the
     * "smartestpeople_liminal" tag itself.
     */
    private static class_1799 createWeirdVanillaItem() {
        class_1799 stack;
        
        switch (RANDOM.nextInt(12)) {
            case 0:
                stack = new class_1799(class_1802.field_8557);
                LiminalTeleportHandler.tagItem(stack);
                break;
            case 1:
                stack = new class_1799(class_1802.field_8251);
                LiminalTeleportHandler.tagItem(stack);
                // Besides tagging, this stack's tag gets "LodestoneTracked" set to false; it is
                // the only case without a name and with an extra boolean.
                stack.method_7948().method_10556("LodestoneTracked", false);
                break;
            case 2:
                stack = new class_1799(class_1802.field_8512);
                stack.method_7977(class_2561.method_43470("§6странная картошка"));
                break;
            case 3:
                stack = new class_1799(class_1802.field_8511);
                stack.method_7977(class_2561.method_43470("§aживая плоть"));
                LiminalTeleportHandler.tagItem(stack);
                break;
            case 4:
                stack = new class_1799(class_1802.field_8463);
                // Sets the same int tag that case 5 writes, and then also calls tagItem.
                stack.method_7948().method_10569("smartestpeople_liminal", 1);
                stack.method_7977(class_2561.method_43470("§8гнилое яблоко"));
                LiminalTeleportHandler.tagItem(stack);
                break;
            case 5:
                stack = new class_1799(class_1802.field_8803);
                stack.method_7977(class_2561.method_43470("§7странное яйцо"));
                stack.method_7948().method_10569("smartestpeople_liminal", 1);
                break;
            case 6:
                stack = new class_1799(class_1802.field_8680);
                stack.method_7977(class_2561.method_43470("§dглаз"));
                LiminalTeleportHandler.tagItem(stack);
                break;
            case 7:
                stack = new class_1799(class_1802.field_8070);
                stack.method_7977(class_2561.method_43470("§7слеза"));
                LiminalTeleportHandler.tagItem(stack);
                break;
            case 8:
                stack = new class_1799(class_1802.field_8407);
                stack.method_7977(class_2561.method_43470("§fчистый лист"));
                LiminalTeleportHandler.tagItem(stack);
                break;
            case 9:
                stack = new class_1799(class_1802.field_8054);
                stack.method_7977(class_2561.method_43470("§8чёрная пыль"));
                LiminalTeleportHandler.tagItem(stack);
                break;
            case 10:
                stack = new class_1799(class_1802.field_8324);
                stack.method_7977(class_2561.method_43470("§fпепел"));
                LiminalTeleportHandler.tagItem(stack);
                break;
            default:
                stack = new class_1799(class_1802.field_8600);
                stack.method_7977(class_2561.method_43470("§f???"));
                LiminalTeleportHandler.tagItem(stack);
                break;
        }
        
        return stack;
    }
}
